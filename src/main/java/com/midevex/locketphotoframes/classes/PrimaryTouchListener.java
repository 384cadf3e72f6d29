/*
 * Turns touches on a photo's ImageView into a matrix transform: one finger translates it, two
 * fingers scale and rotate it about their midpoint, and each change is written back with
 * setImageMatrix. Every gesture starts on ACTION_DOWN from the matrix the view already shows. Each
 * move rebuilds matrix from savedMatrix plus the whole change since the gesture began, so steps do
 * not add up small errors. The gesture state is static and shared by every instance. Only slot
 * differs between instances, and it goes into EditorState.touchMode on touch-down.
 */
package com.midevex.locketphotoframes.classes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags, pinch-zooms and rotates the first photo through its image matrix, and marks it as the
 * photo the effects apply to. A gesture starts from the matrix the view already shows, so the
 * static state can serve every photo.
 */
public class PrimaryTouchListener implements View.OnTouchListener {

    /**
     * 0 means no gesture, and DRAG and ZOOM are the two active modes. The mode returns to 0 as
     * soon as any finger lifts, so lifting one finger of a pinch stops all movement until the next
     * touch-down.
     */
    public static int mode = 0;
    public static int DRAG = 1;
    public static int ZOOM = 2;
    public static float scale = 1;
    public static View lastView;
    public static float oldDistance = 0f;
    public static float startRotation = 0f;
    /**
     * matrix is what the view shows, and savedMatrix is the snapshot that each move of the current
     * gesture is applied to.
     */
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    public static PointF start = new PointF();
    public static PointF mid = new PointF();

    /**
     * This value is copied into EditorState.touchMode: 1 from the public constructor and 2 from
     * SecondaryTouchListener.
     */
    private final int slot;

    public PrimaryTouchListener() {
        this(1);
    }

    PrimaryTouchListener(int slot) {
        this.slot = slot;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                EditorState.touchMode = slot;
                // The matrix is copied from the view because the shared static matrix may last
                // have held another photo's transform.
                matrix.set(imageView.getImageMatrix());
                // ImageView only applies setImageMatrix when the scale type is MATRIX.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                lastView = view;
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Below 10 px no pinch starts and the mode stays DRAG. The check also keeps
                // oldDistance well above zero, which matters because it is divided by later.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    startRotation = rotation(event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1 && spacing(event) > 10f) {
                    matrix.set(savedMatrix);
                    // The ratio of the current finger spacing to the starting spacing; for
                    // example, 100 px growing to 150 px gives a scale of 1.5.
                    scale = spacing(event) / oldDistance;
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    // The angle change in degrees since the second finger came down, applied about
                    // the same midpoint as the scale.
                    matrix.postRotate(rotation(event) - startRotation, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            default:
                // Other actions skip setImageMatrix but still consume the event.
                return true;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * The distance between pointers 0 and 1, so two pointers must be down.
     */
    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * The angle of the line from pointer 0 to pointer 1 in degrees, between -180 and 180 as atan2
     * gives it.
     */
    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
