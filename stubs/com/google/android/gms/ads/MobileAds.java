// Stand-in for Google Mobile Ads' MobileAds (old API): initialization and the rewarded-video instance.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Map<Context, RewardedVideoAd> REWARDED = new WeakHashMap<>();

    private MobileAds() {
    }

    /**
     * Does nothing, where the library starts the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /** The listener hears completion later on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The status passed on has no adapter states, unlike the library's.
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }

    /** One instance per context. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return REWARDED.computeIfAbsent(context, c -> new RewardedVideoAd());
    }
}
