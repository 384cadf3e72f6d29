/*
 * Removes a clip art from whatever RelativeLayout holds it when its delete handle is tapped,
 * unless it is locked. The parent's click handling runs just before the frame is removed.
 */
package com.midevex.locketphotoframes.classes;

import android.view.View;
import android.widget.RelativeLayout;

final class ClipArtDeleteListener implements View.OnClickListener {

    final ClipArt clipArt;

    ClipArtDeleteListener(ClipArt clipart) {
        clipArt = clipart;
    }

    @Override
    public final void onClick(View view) {
        if (!clipArt.locked) {
            clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
            clipArt.parentLayout.performClick();
            clipArt.parentLayout.removeView(clipArt.frame);
        }
    }
}
