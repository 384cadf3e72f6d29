/*
 * Dialog button callback that just dismisses the dialog it is attached to, for any button index,
 * and changes nothing else.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final EditingActivity activity;

    DialogDismissListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
