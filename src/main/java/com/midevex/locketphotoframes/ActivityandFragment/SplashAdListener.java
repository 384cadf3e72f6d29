/*
 * Interstitial ad callbacks for the editing activity. When the ad closes, it logs a line,
 * continues with startIntent, and clears the static SplashScreen.interstitialAd reference. Loading
 * only defers to the base class.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {

    final EditingActivity activity;

    SplashAdListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onAdClosed() {
        Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
        activity.startIntent();
        SplashScreen.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
