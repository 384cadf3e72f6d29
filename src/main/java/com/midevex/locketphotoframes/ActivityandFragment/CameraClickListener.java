/*
 * Camera option in the chooser dialog. It dismisses the dialog first and then opens the camera
 * from the editor.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class CameraClickListener implements android.view.View.OnClickListener {

    final EditingActivity activity;

    CameraClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.chooserDialog.dismiss();
        activity.openCamera();
    }
}
