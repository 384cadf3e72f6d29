/*
 * Turns taps on RecyclerView rows into ItemClickListener calls. Each touch over a child passes
 * through a GestureDetector, and when the detector reports a single tap up, the listener gets that
 * child view and its position.
 */
package com.midevex.locketphotoframes.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickListener itemClickListener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerview, ItemClickListener itemclicklistener) {
        itemClickListener = itemclicklistener;
        gestureDetector = new GestureDetector(context, new GestureTapListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent) {
        View view = recyclerview.findChildViewUnder(motionevent.getX(), motionevent.getY());
        // Short-circuit order means the detector sees only events that land on a child while a
        // listener is set. Events over empty space never reach it.
        if (view != null && itemClickListener != null && gestureDetector.onTouchEvent(motionevent)) {
            itemClickListener.onClick(view, recyclerview.getChildPosition(view));
        }
        // Always returns false, so the RecyclerView keeps its own scrolling and the child still
        // receives the touch.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean flag) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent) {
    }
}
