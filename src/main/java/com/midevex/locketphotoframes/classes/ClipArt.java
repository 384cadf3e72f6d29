/*
 * Builds a frame around a bitmap that the user can move, rotate, resize and delete. It inflates
 * the clipart layout into itself, sizes the frame from the screen width, and hands touches to four
 * listeners that share its package-private fields. The drag listener moves the frame through its
 * margins, the scale and rotate handles change its size and angle, and the delete handle removes
 * it from its parent. The offset, center, size and start-margin fields are scratch values written
 * on touch down and read on move by whichever listener owns the gesture.
 */
package com.midevex.locketphotoframes.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midevex.locketphotoframes.ActivityandFragment.EditingActivity;
import com.midevex.locketphotoframes.R;

public class ClipArt extends RelativeLayout {

    /**
     * These handle and image views are static, so every new ClipArt overwrites them. disableAll
     * and visiball act on the views of the most recently built instance.
     */
    static ImageButton deleteButton;
    static ImageButton rotateButton;
    static ImageButton scaleButton;
    public static ImageView clipArtImage;
    static ImageView imageView;
    public LayoutInflater inflater;
    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout frame, parentLayout;
    Context context;
    /**
     * Pixel values shared with the listeners. Their meaning depends on which gesture last wrote
     * them, for example a drag offset or a rotation start vector.
     */
    int width, height, offsetX, offsetY, startLeftMargin, startTopMargin, centerX, centerY;
    float scale, startRotation;
    /**
     * While true, the drag, scale, rotate and delete listeners skip moving, resizing, turning and
     * removing the frame.
     */
    boolean locked;

    public ClipArt(Context context, Bitmap bitmap) {
        super(context);
        locked = false;
        scale = 1.0F;
        this.context = context;
        frame = this;
        offsetX = 0;
        offsetY = 0;
        centerX = 0;
        centerY = 0;

        // Inflating with attachToRoot true makes this RelativeLayout the parent of the clipart
        // layout, so the findViewById calls below search its children.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clipart, this, true);
        deleteButton = (ImageButton) findViewById(R.id.del);
        rotateButton = (ImageButton) findViewById(R.id.rotate);
        scaleButton = (ImageButton) findViewById(R.id.sacle);
        imageView = (ImageView) findViewById(R.id.image);

        // Frame size example: with screenWidth 1080, the width is 1080 / 1.5 = 720 and the height
        // is 1080 / 2.5 = 432 pixels.
        layoutParams = new RelativeLayout.LayoutParams((int) (EditingActivity.screenWidth / 1.5D), (int) (EditingActivity.screenWidth / 2.5D));
        frame.setLayoutParams(layoutParams);
        clipArtImage = (ImageView) findViewById(R.id.clipart);
        clipArtImage.setImageBitmap(bitmap);
        ViewGroup.LayoutParams layoutparams = deleteButton.getLayoutParams();
        layoutparams.width = EditingActivity.screenWidth / 2;
        layoutparams.height = EditingActivity.screenWidth / 5;
        layoutparams = deleteButton.getLayoutParams();
        // Each handle is a square one twelfth of the screen width, which is 90 pixels when
        // screenWidth is 1080.
        layoutparams.width = EditingActivity.screenWidth / 12;
        layoutparams.height = EditingActivity.screenWidth / 12;

        layoutparams = rotateButton.getLayoutParams();
        layoutparams.width = EditingActivity.screenWidth / 12;
        layoutparams.height = EditingActivity.screenWidth / 12;

        layoutparams = scaleButton.getLayoutParams();
        layoutparams.width = EditingActivity.screenWidth / 12;
        layoutparams.height = EditingActivity.screenWidth / 12;

        clipArtImage.setTag(0);
        setOnTouchListener(new ClipArtDragListener(this));

        scaleButton.setOnTouchListener(new ClipArtScaleListener(this));

        rotateButton.setOnTouchListener(new ClipArtRotateListener(this));

        deleteButton.setOnClickListener(new ClipArtDeleteListener(this));

    }

    /**
     * Hides with INVISIBLE, so the handles keep their space and the frame does not resize. A
     * ClipArt must be built first, because the static fields are null until then.
     */
    public static void disableAll() {
        deleteButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        scaleButton.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the handles again. The drag listener calls this on every touch, and the rotate and
     * scale listeners hide the handles with disableAll when their handle is released.
     */
    public void visiball() {
        deleteButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        scaleButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

    }

}
