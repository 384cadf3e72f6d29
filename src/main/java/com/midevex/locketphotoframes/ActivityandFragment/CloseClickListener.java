/*
 * Close button handler that finishes PrivacyActivity without setting a result.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {

    final PrivacyActivity activity;
    
    CloseClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
    
}
