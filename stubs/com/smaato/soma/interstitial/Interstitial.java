// Stand-in for Smaato SOMA's Interstitial: it never becomes ready and never calls its listener.
package com.smaato.soma.interstitial;

import android.content.Context;

import com.smaato.soma.AdSettings;

public final class Interstitial {
    private final AdSettings adSettings = new AdSettings();
    private InterstitialAdListener listener;

    public Interstitial(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void asyncLoadNewBanner() {
    }

    /**
     * Always false, as nothing loads; in SOMA true once loaded.
     */
    public boolean isInterstitialReady() {
        return false;
    }

    public void show() {
    }
}
