/*
 * BaseAdapter for a GridView of frame drawables: getItem returns the resource id at a position,
 * and getView builds a plain ImageView or reuses the one it is given.
 */
package com.midevex.locketphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * FrameActivity's grid of lockets: one thumbnail a cell, a third of the screen wide.
 */
public class FrameAdapter extends BaseAdapter {
    Context context;
    int[] frameIds;
    int screenWidth, screenHeight;

    public FrameAdapter(Context context, int[] frameIds, int screenWidth, int screenHeight) {
        this.context = context;
        this.frameIds = frameIds;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getCount() {
        return frameIds.length;
    }

    @Override
    public Object getItem(int i) {
        return frameIds[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = view == null ? new ImageView(context) : (ImageView) view;
        // The cell is a third of the width by a quarter of the height, e.g. 360 x 480 px on a 1080
        // x 1920 screen, and FIT_XY stretches the drawable to it whatever its aspect ratio.
        imageView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 3, screenHeight / 4));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(frameIds[i]);
        return imageView;
    }
}
