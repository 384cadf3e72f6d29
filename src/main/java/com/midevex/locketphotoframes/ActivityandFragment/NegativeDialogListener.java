/*
 * Cancel button of the no-internet dialog. It only dismisses the dialog, so the spinner and the
 * poll already posted keep running.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class NegativeDialogListener implements DialogInterface.OnClickListener {

    final MoreAppsFragment fragment;

    NegativeDialogListener(final MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
