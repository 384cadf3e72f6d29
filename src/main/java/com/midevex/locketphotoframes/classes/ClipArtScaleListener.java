/*
 * Resizes a clip art while its scale handle is dragged. On down it records the finger's raw
 * position, the frame's size and its start margins. On move it projects the drag onto the frame's
 * rotated axes and grows or shrinks the frame equally on both sides, keeping its center in place.
 * On up it hides the handles.
 */
package com.midevex.locketphotoframes.classes;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ClipArtScaleListener implements View.OnTouchListener {

    final ClipArt clipArt;

    ClipArtScaleListener(ClipArt clipart) {
        clipArt = clipart;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (!clipArt.locked) {
            int x = (int) motionevent.getRawX();
            int y = (int) motionevent.getRawY();
            clipArt.layoutParams = (RelativeLayout.LayoutParams) clipArt.frame.getLayoutParams();
            switch (motionevent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    clipArt.frame.invalidate();
                    clipArt.offsetX = x;
                    clipArt.offsetY = y;
                    clipArt.width = clipArt.frame.getWidth();
                    clipArt.height = clipArt.frame.getHeight();
                    int[] location = new int[2];
                    clipArt.frame.getLocationOnScreen(location);
                    clipArt.startLeftMargin = clipArt.layoutParams.leftMargin;
                    clipArt.startTopMargin = clipArt.layoutParams.topMargin;
                    break;
                }

                case MotionEvent.ACTION_UP:
                    ClipArt.disableAll();
                    break;

                case MotionEvent.ACTION_MOVE: {
                    // The drag direction in degrees, wrapped into 0 to 360. Subtracting the
                    // frame's rotation below gives the direction relative to the rotated frame.
                    float f = (float) Math.toDegrees(Math.atan2(y - clipArt.offsetY, x - clipArt.offsetX));
                    if (f < 0.0F) {
                        f += 360F;
                    }
                    int dx = x - clipArt.offsetX;
                    int dy = y - clipArt.offsetY;
                    int dySquared = dy * dy;
                    // Project the drag onto the rotated axes of the clip art
                    int k = (int) (Math.sqrt(dx * dx + dySquared) * Math.cos(Math.toRadians(f - clipArt.frame.getRotation())));
                    int l = (int) (Math.sqrt(dx * dx + dySquared) * Math.sin(Math.toRadians(f - clipArt.frame.getRotation())));
                    // Example: an unrotated frame 300 by 200 with the finger moved 40 to the right
                    // and not vertically gives f = 0, k = 40 and l = 0. The width becomes 380 and
                    // leftMargin drops by 40, so the frame grows 40 on each side.
                    int newWidth = k * 2 + clipArt.width;
                    int newHeight = l * 2 + clipArt.height;
                    // A dimension changes only while the new value stays above 150 pixels, so an
                    // inward drag stops shrinking that axis while the other axis can still change.
                    if (newWidth > 150) {
                        clipArt.layoutParams.width = newWidth;
                        clipArt.layoutParams.leftMargin = clipArt.startLeftMargin - k;
                    }
                    if (newHeight > 150) {
                        clipArt.layoutParams.height = newHeight;
                        clipArt.layoutParams.topMargin = clipArt.startTopMargin - l;
                    }
                    clipArt.frame.setLayoutParams(clipArt.layoutParams);
                    // Each move also triggers the frame's long-click handling.
                    clipArt.frame.performLongClick();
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
