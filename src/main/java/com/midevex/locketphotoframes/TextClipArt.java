/*
 * A RelativeLayout holding an ImageView whose drawable can be recolored and whose alpha is read
 * back as its opacity. The constructor leaves imageView and container null, so both must be
 * assigned before getImageView, getOpacity or setColor is used.
 */
package com.midevex.locketphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 *The TextClipArt class is a subclass of RelativeLayout and contains an ImageView
 */

public class TextClipArt extends RelativeLayout {

    /**
     * The ImageView showing the clip art
     */
    ImageView imageView;

    /**
     * Instantiates a new TextClipArt.
     *
     * @param context the context the view runs in
     */
    protected TextClipArt(Context context) {
        super(context);
    }

    /**
     * Only written by setFreeze here; no code in this class reads it.
     */
    boolean frozen;
    /**
     * After every recolor this receives a long click, so whatever long-click handling it has runs
     * on each color change.
     */
    RelativeLayout container;

    /**
     * Gets the ImageView of this TextClip art
     *
     * @return the ImageView
     */
    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Gets the opacity of the TextClipArt.
     *
     * @return the ImageViews opacity
     */
    @SuppressLint("NewApi")
    public float getOpacity() {
        // View alpha, from 0 (fully transparent) to 1 (fully opaque).
        return imageView.getAlpha();
    }

    /**
     * Sets this TextClipArt color.
     *
     * @param color the new color
     */
    public void setColor(int color) {
        // Clears the old filter first, so the new filter starts from the drawable's unfiltered
        // state.
        imageView.getDrawable().setColorFilter(null);
        // Each output channel is 0.33 times the sum of the pixel's red, green and blue plus the
        // chosen color's channel, and alpha is kept. A black pixel becomes exactly the chosen
        // color; a white pixel gives about 252 plus the channel, which clamps to 255.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                new float[] {
                        0.33f, 0.33f, 0.33f, 0, Color.red(color),
                        0.33f, 0.33f, 0.33f, 0, Color.green(color),
                        0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                        0, 0, 0, 1, 0
                });

        imageView.getDrawable().setColorFilter(colorFilter);
        // Keeps the applied color as an Integer in the view's tag so that it can be read back from
        // the view later.
        imageView.setTag(color);
        container.performLongClick();
    }

    /**
     * Sets whether the clip art is frozen.
     *
     * @param freeze true to freeze the clip art
     */
    public void setFreeze(boolean freeze) {
        this.frozen = freeze;
    }
}
