/*
 * Click handler that dismisses the dialog and then finishes the editing activity, so no dialog
 * window is left attached while the activity closes.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class ExitClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    ExitClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
