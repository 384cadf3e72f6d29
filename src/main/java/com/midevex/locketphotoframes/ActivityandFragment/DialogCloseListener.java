/*
 * Dialog button handler that closes its dialog, whichever button index i reports, without touching
 * any activity state.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class DialogCloseListener implements android.content.DialogInterface.OnClickListener {

    final EditingActivity activity;

    DialogCloseListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
