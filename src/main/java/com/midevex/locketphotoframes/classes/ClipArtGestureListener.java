/*
 * Gesture callbacks for the clip art drag listener. A double tap is reported as not handled, and
 * every other gesture keeps the default SimpleOnGestureListener behavior.
 */
package com.midevex.locketphotoframes.classes;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ClipArtGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ClipArtDragListener dragListener;

    ClipArtGestureListener(ClipArtDragListener clipartdraglistener) {
        dragListener = clipartdraglistener;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionevent) {
        return false;
    }
}
