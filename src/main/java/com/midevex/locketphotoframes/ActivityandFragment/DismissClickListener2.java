package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    DismissClickListener2(EditingActivity editingactivity, Dialog dialog1) {
        activity = editingactivity;
        dialog = dialog1;
    }

    /**
     * Only closes the dialog. Unlike the other buttons, it calls neither startIntent nor finish.
     */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
