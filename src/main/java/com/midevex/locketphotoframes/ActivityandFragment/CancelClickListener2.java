package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    CancelClickListener2(EditingActivity editingactivity, Dialog dialog1) {
        activity = editingactivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any OnCancelListener set on the dialog also runs.
        dialog.cancel();
    }
}
