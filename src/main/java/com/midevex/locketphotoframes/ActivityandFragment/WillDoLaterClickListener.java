/*
 * Click listener for a button of a dialog from EditingActivity; the activity reference is stored
 * but the click touches only the dialog.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class WillDoLaterClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    WillDoLaterClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog. Unlike the other buttons, it calls neither startIntent nor finish.
     */
    @Override
    public final void onClick(View view) {
        // dismiss, unlike cancel, does not run any OnCancelListener set on the dialog.
        dialog.dismiss();
    }
}
