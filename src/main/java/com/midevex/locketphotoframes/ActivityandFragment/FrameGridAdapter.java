/*
 * RecyclerView adapter for the frame grid: one row per drawable id in frames, inflated from
 * adapter_frames_main, with the image loaded by Glide and a whitespace overlay shown where
 * EditorState.photoList holds true. The constructor reads the screen size and the connection state
 * once, and every bind then resizes the image and the overlay from that stored height.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.bumptech.glide.Glide;

/**
 * Position i indexes both frames and EditorState.photoList, so photoList needs at least as many
 * entries as frames.
 */
public final class FrameGridAdapter extends RecyclerView.Adapter<FrameGridViewHolder> {

    public static int viewTypeFirst = 1;
    public static int viewTypeSecond = 2;
    int[] frames;
    private Context context;
    int screenWidth;
    int screenHeight;
    ConnectionDetector networkChecker;
    Boolean isOnline;

    public FrameGridAdapter(Context context, int frameIds[]) {
        this.context = context;
        frames = frameIds;
        // context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Pixel size of the default display at construction; a later rotation does not update
        // these fields.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        networkChecker = new ConnectionDetector(context);
        // Connection state is read once here, not on each bind.
        isOnline = networkChecker.isConnectingToInternet();
    }

    public int getItemCount() {
        // The row count comes from frames alone; photoList is not consulted here.
        return frames.length;
    }

    public void onBindViewHolder(FrameGridViewHolder frameviewholder, int i) {

        // Only the height is set; the width stays as the layout defines it.
        LayoutParams imageParams = frameviewholder.imageView.getLayoutParams();
        // The image and the overlay share a height of screen height / 2.5, e.g. 768 px on a 1920
        // px screen.
        imageParams.height = (int) (screenHeight / 2.5);

        LayoutParams overlayParams = frameviewholder.whitespaceLayout.getLayoutParams();
        overlayParams.height = (int) (screenHeight / 2.5);
        // frames[i] is passed to Glide as an Integer, which Glide loads as a resource id.
        Glide.with(context).load(frames[i]).placeholder(R.drawable.ic_stub)
                .error(R.drawable.ic_launcher).into(frameviewholder.imageView);

        // The overlay is set on every bind so a recycled holder does not keep the previous row's
        // state.
        if ((Boolean) com.midevex.locketphotoframes.classes.EditorState.photoList.get(i)) {
            frameviewholder.whitespaceLayout.setVisibility(View.VISIBLE);
        } else {
            frameviewholder.whitespaceLayout.setVisibility(View.GONE);
        }
    }

    public FrameGridViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.adapter_frames_main, viewgroup, false);
        return new FrameGridViewHolder(this, view);
    }
}
