/*
 * Holds a MainActivity reference that the empty callback never reads, and the status it is given
 * is ignored as well.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

/**
 * Does nothing on completion; no step waits on the initialization status.
 */
final class MainAdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final MainActivity activity;

    MainAdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
