/*
 * Gesture callbacks for RecyclerTouchListener. onSingleTapUp returns true, so the detector reports
 * a finished single tap and the recycler listener treats that event as an item click.
 */
package com.midevex.locketphotoframes.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener recyclerListener;

    GestureTapListener(RecyclerTouchListener recyclertouchlistener) {
        recyclerListener = recyclertouchlistener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionevent) {
        return true;
    }
}
