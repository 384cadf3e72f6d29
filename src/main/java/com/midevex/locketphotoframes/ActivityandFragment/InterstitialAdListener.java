/*
 * Continues EditingActivity's flow after an interstitial ad. On close it drops the ad reference
 * and calls startIntent; on load it only defers to the base class.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final EditingActivity activity;

    @Override
    public final void onAdClosed() {
        Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
        activity.interstitialAd = null;
        activity.startIntent();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    InterstitialAdListener(EditingActivity activity) {
        this.activity = activity;
    }
}
