/*
 * Handles the "never show" dialog button. It sets never_show to true through the activity's
 * preferences editor and commits it synchronously. Then it dismisses the dialog and continues with
 * startIntent, so the flag is written before the next step starts.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class NeverShowClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    NeverShowClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.editor.putBoolean("never_show", true);
        activity.editor.commit();
        dialog.dismiss();
        activity.startIntent();
    }
}
