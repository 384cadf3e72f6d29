/*
 * Handles a tap by making image slot 2 the current one in the editing activity's shared static
 * state and then opening its camera or gallery picker.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class CameraGalleryClickListener implements View.OnClickListener {

    final EditingActivity activity;

    CameraGalleryClickListener( EditingActivity activity ){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view ) {

       EditingActivity.selectedImageSlot = 2;
       activity.openCameraGallery();

}

}
