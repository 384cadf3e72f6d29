/*
 * Gallery option in the chooser dialog. It dismisses the dialog before opening the gallery, the
 * same order the camera option uses.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class GalleryClickListener implements android.view.View.OnClickListener {

    final EditingActivity activity;

    GalleryClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.chooserDialog.dismiss();
        activity.openGallery();
    }

}
