package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class OpenGalleryClickListener implements View.OnClickListener {

    final EditingActivity activity;

    OpenGalleryClickListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onClick(View view) {
        // selectedImageSlot is set first, so it already holds 1 when the picker opens.
        EditingActivity.selectedImageSlot = 1;
        activity.openCameraGallery();
    }
}
