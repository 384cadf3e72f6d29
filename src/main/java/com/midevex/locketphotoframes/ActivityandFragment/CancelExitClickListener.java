/*
 * Click listener for a button of a dialog from EditingActivity; a click touches only the dialog
 * given at construction, and the activity reference is stored but never read here.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class CancelExitClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    CancelExitClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any OnCancelListener set on the dialog also runs.
        dialog.cancel();
    }
}
