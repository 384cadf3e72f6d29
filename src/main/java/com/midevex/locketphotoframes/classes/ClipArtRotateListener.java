/*
 * Rotates a clip art while its rotate handle is dragged. On down it stores the frame's rotation
 * and the vector from the frame's center to the finger. On move it turns the frame by the angle
 * between that vector and the current one, and on up it hides the handles. Positions are measured
 * from the parent's top-left corner on screen, the same origin as the margins.
 */
package com.midevex.locketphotoframes.classes;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ClipArtRotateListener implements View.OnTouchListener {

    final ClipArt clipArt;

    ClipArtRotateListener(ClipArt clipart) {
        clipArt = clipart;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (!clipArt.locked) {
            clipArt.layoutParams = (RelativeLayout.LayoutParams) clipArt.frame.getLayoutParams();
            clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
            int[] location = new int[2];
            clipArt.parentLayout.getLocationOnScreen(location);
            int x = (int) motionevent.getRawX() - location[0];
            int y = (int) motionevent.getRawY() - location[1];
            switch (motionevent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clipArt.frame.invalidate();
                    clipArt.startRotation = clipArt.frame.getRotation();
                    clipArt.centerX = clipArt.layoutParams.leftMargin + clipArt.getWidth() / 2;
                    clipArt.centerY = clipArt.layoutParams.topMargin + clipArt.getHeight() / 2;
                    clipArt.offsetX = x - clipArt.centerX;
                    // Y is taken as center minus finger, so upward is positive and atan2 measures
                    // angles counterclockwise as on standard math axes.
                    clipArt.offsetY = clipArt.centerY - y;
                    break;

                case MotionEvent.ACTION_UP:
                    ClipArt.disableAll();
                    break;

                case MotionEvent.ACTION_MOVE: {
                    int centerX = clipArt.centerX;
                    int centerY = clipArt.centerY;
                    // Angle between the start vector and the current vector from the center
                    int angle = (int) (Math.toDegrees(Math.atan2(clipArt.offsetY, clipArt.offsetX))
                            - Math.toDegrees(Math.atan2(centerY - y, x - centerX)));
                    // Negative angles wrap into the 0 to 359 range; for example, -30 becomes 330.
                    int k = angle < 0 ? angle + 360 : angle;
                    clipArt.frame.setRotation((clipArt.startRotation + k) % 360F);
                    break;
                }

                default:
                    break;
            }
            return true;
        }
        // Reached only when the clip art is locked, so this returns true and still consumes the
        // touch.
        return clipArt.locked;
    }
}
