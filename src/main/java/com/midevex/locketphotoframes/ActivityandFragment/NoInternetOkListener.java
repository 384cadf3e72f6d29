/*
 * OK button of FramesFragment's no-internet dialog: it only dismisses, so the tapped frame stays
 * locked and no ad is loaded.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;

final class NoInternetOkListener implements DialogInterface.OnClickListener {
    final FramesFragment fragment;

    NoInternetOkListener(FramesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
