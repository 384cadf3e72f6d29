/*
 * Cancels the activity's deleteDialog when the bound view is tapped and leaves the image
 * untouched.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final FinalScreenActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.deleteDialog.cancel();
    }

    DismissClickListener(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
