/*
 * Receives the ads library's initialization-complete callback and does nothing with the status.
 * The FinalScreenActivity reference is stored but not read here.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdInitListener implements OnInitializationCompleteListener {
    final FinalScreenActivity activity;

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }

    AdInitListener(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
