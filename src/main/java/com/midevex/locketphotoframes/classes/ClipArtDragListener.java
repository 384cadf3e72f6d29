/*
 * Drags a clip art by its body. A down event records where the finger sits relative to the frame's
 * left and top margins, and each move sets those margins to the raw finger position minus that
 * offset. Every touch, locked or not, first shows the handles and hides the options panel.
 */
package com.midevex.locketphotoframes.classes;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.midevex.locketphotoframes.ActivityandFragment.EditingActivity;

final class ClipArtDragListener implements View.OnTouchListener {

    final ClipArt clipArt;
    final GestureDetector gestureDetector;

    ClipArtDragListener(ClipArt clipart) {
        clipArt = clipart;
        gestureDetector = new GestureDetector(clipArt.context, new ClipArtGestureListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        clipArt.visiball();
        EditingActivity.optionLayout.setVisibility(View.INVISIBLE);
        EditingActivity.changeObtionLayot();
        if (!clipArt.locked) {
            int action = motionevent.getAction();
            // Actions other than down and move change nothing.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int x = (int) motionevent.getRawX();
                    int y = (int) motionevent.getRawY();
                    clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
                    // Keep at least a third of the clip art inside the parent
                    if (x - clipArt.offsetX > -(clipArt.frame.getWidth() * 2 / 3) && x - clipArt.offsetX < clipArt.parentLayout.getWidth() - clipArt.frame.getWidth() / 3) {
                        clipArt.layoutParams.leftMargin = x - clipArt.offsetX;
                    }
                    if (y - clipArt.offsetY > -(clipArt.frame.getHeight() * 2 / 3) && y - clipArt.offsetY < clipArt.parentLayout.getHeight() - clipArt.frame.getHeight() / 3) {
                        clipArt.layoutParams.topMargin = y - clipArt.offsetY;
                    }
                    // Large negative right and bottom margins keep RelativeLayout from shrinking
                    // the frame when its left or top margin pushes it past the parent's edge.
                    clipArt.layoutParams.rightMargin = -9999999;
                    clipArt.layoutParams.bottomMargin = -9999999;
                    clipArt.frame.setLayoutParams(clipArt.layoutParams);
                }
            } else {
                clipArt.frame.invalidate();
                // The down event goes to a GestureDetector whose listener only answers double
                // taps, and it answers them with false.
                gestureDetector.onTouchEvent(motionevent);
                clipArt.frame.bringToFront();
                clipArt.frame.performClick();
                // The offset is the raw screen position minus the current margin, so later moves
                // keep the finger on the same spot of the frame.
                clipArt.offsetX = (int) (motionevent.getRawX() - clipArt.layoutParams.leftMargin);
                clipArt.offsetY = (int) (motionevent.getRawY() - clipArt.layoutParams.topMargin);
            }
        }
        // Returning true claims the whole gesture, so move events keep arriving even while the
        // clip art is locked.
        return true;
    }
}
