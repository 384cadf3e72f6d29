/*
 * Recolors the negative button of EditingActivity's chooserDialog to near-black #141414 each time
 * that dialog is shown; it must be set as the dialog's show listener.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;
import android.graphics.Color;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final EditingActivity activity;

    @Override
    public final void onShow(DialogInterface dialog) {
        // Buttons exist only once the dialog is shown.
        this.activity.chooserDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#141414"));
    }

    DialogShowListener(EditingActivity activity) {
        this.activity = activity;
    }
}
