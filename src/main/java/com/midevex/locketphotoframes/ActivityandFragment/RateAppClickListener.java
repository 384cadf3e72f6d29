package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

    final EditingActivity activity;
    final Dialog dialog;

    RateAppClickListener(EditingActivity editingactivity, Dialog dialog) {
        activity = editingactivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.startIntent();
    }
}
