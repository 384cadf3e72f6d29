/*
 * Click handler for a dialog button that dismisses the given dialog and then calls the activity's
 * startIntent, so the dialog is gone before the next step runs.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class DismissStartClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    DismissStartClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.startIntent();
    }
}
