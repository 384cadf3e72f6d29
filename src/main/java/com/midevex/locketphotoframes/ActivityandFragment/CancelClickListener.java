/*
 * Handles a dialog button by cancelling that dialog; onClick does not use the stored
 * EditingActivity.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final EditingActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    CancelClickListener(EditingActivity activity) {
        this.activity = activity;
    }
}
