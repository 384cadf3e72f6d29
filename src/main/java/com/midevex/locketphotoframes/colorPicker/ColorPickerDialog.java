/*
 * Shows a square dialog, four fifths of the screen width on each side, that holds one custom view.
 * The view has a top strip filled with the current colour, and below it a hue gradient with a
 * white-to-black overlay. Every touch recomputes color from the touch point through colorAt and
 * redraws the view, so the strip follows the finger. On ACTION_UP the colour is passed to the
 * listener and the dialog closes.
 */
package com.midevex.locketphotoframes.colorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

/**
 * A colour field: hue left to right, white at the top through the full colour to black at the
 * bottom, under a strip showing the colour at hand. Lifting the finger picks the colour under it.
 */
public class ColorPickerDialog extends Dialog {

    private final OnColorSelectedListener listener;
    private int color;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.color = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because requestWindowFeature throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int side = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        setContentView(new FieldView(getContext()), new android.view.ViewGroup.LayoutParams(side, side));
    }

    /** Colour at (x, y) of a field w wide and h high, the strip left out. */
    static int colorAt(float x, float y, int w, int h) {
        // Both fractions are clamped to 0..1, so a touch outside the field picks the nearest edge
        // colour.
        float fx = Math.max(0, Math.min(1, x / w)), fy = Math.max(0, Math.min(1, y / h));
        // In the top half, saturation rises from 0 to 1 at full value; in the bottom half,
        // saturation stays at 1 and value falls to 0. For example, fy 0.25 gives saturation 0.5
        // and value 1, and fy 0.75 gives saturation 1 and value 0.5. Hue stops at 359.9, so the
        // right edge never reaches 360.
        return Color.HSVToColor(new float[]{fx * 359.9f, Math.min(1, fy * 2), Math.min(1, (1 - fy) * 2)});
    }

    private class FieldView extends View {
        private final Paint paint = new Paint();

        FieldView(Context context) {
            super(context);
        }

        private int strip() {
            // The strip is an eighth of the view's height; for example, a view 800 px high leaves
            // a 700 px field.
            return getHeight() / 8;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight(), top = strip();
            paint.setShader(null);
            paint.setColor(color);
            canvas.drawRect(0, 0, w, top, paint);
            int[] hues = new int[7];
            // Seven stops run from 0 to 360 degrees in 60-degree steps, and i = 6 wraps to 0, so
            // both ends are red.
            for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
            paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, top, w, h, paint);
            // A second pass over the same rectangle lays white at the top and black at the bottom
            // over the hues, fading through transparent at the middle.
            paint.setShader(new LinearGradient(0, top, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, top, w, h, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int top = strip();
            // Touch y is shifted down by the strip, so a touch on the strip clamps to fy 0, which
            // is white.
            color = colorAt(event.getX(), event.getY() - top, getWidth(), getHeight() - top);
            invalidate();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only ACTION_UP delivers the colour; down and move events just preview it in the
                // strip.
                listener.onColorSelected(color);
                dismiss();
            }
            return true;
        }
    }
}
