/*
 * Dialog button handler that only dismisses the clicked dialog, leaving MainActivity and its state
 * untouched.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class MainDismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
