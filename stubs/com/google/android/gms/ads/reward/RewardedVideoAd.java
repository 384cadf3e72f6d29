// Stand-in for Google Mobile Ads' RewardedVideoAd (old API). Loading fails (no fill) unless a test
// has called grantRewardsForTesting(true); then it loads and show() plays through to the reward.
// All callbacks arrive later on the main thread.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    /** The old SDK's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private static volatile boolean grantRewards;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** Only tests call this; false (the default) makes every load fail. */
    public static void grantRewardsForTesting(boolean grant) {
        grantRewards = grant;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final boolean grant = grantRewards;
        mainHandler.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null) {
                return;
            }
            if (grant) {
                loaded = true;
                l.onRewardedVideoAdLoaded();
            } else {
                l.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // All five callbacks fire back to back in one main-thread task, where the library spaces
        // them out over the video's playback.
        mainHandler.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null) {
                return;
            }
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            l.onRewarded(new RewardItem() { });
            l.onRewardedVideoCompleted();
            l.onRewardedVideoAdClosed();
        });
    }

    /**
     * pause and resume do nothing here, where the library forwards them to the playing ad.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    /** Drops the listener; callbacks still queued are not delivered. */
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
