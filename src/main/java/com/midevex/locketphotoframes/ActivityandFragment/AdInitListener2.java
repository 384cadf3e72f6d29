package com.midevex.locketphotoframes.ActivityandFragment;

/**
 * Does nothing on completion; no step waits on the initialization status.
 */
final class AdInitListener2 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final MainActivity activity;

    AdInitListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
