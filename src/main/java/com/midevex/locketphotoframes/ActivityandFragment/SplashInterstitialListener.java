/*
 * When the splash interstitial is closed, it logs, clears SplashScreen's static interstitialAd and
 * calls splashTimeout on the screen it holds; onAdLoaded adds nothing beyond AdListener's own
 * behaviour.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SplashInterstitialListener extends AdListener {

    final SplashScreen splashScreen;

    SplashInterstitialListener(SplashScreen splashScreen){
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onAdClosed() {
        Log.e(" Ad loading ","  ========   Splashscreen  ===========   ");
        SplashScreen.interstitialAd=null;
        splashScreen.splashTimeout();
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
    }

}
