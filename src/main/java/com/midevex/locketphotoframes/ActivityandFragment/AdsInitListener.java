/*
 * Google Mobile Ads initialization-complete callback bound to an AlbumsActivity; its handler
 * ignores the status and does nothing.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdsInitListener implements OnInitializationCompleteListener {

    final AlbumsActivity activity;

    AdsInitListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    public final void onInitializationComplete(InitializationStatus initializationstatus) {
    }
}
