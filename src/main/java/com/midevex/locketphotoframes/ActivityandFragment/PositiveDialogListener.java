/*
 * OK button of the no-internet dialog; it behaves like Cancel and only dismisses, with no retry or
 * navigation.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class PositiveDialogListener implements DialogInterface.OnClickListener {

    final MoreAppsFragment fragment;

    PositiveDialogListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
