/*
 * Each cell's size is derived from the width and height given at construction, and Glide loads the
 * stored drawable id into it, with ic_stub while loading and ic_launcher on failure.
 * EditorState.photoList is read at the same position as galleryItems, so while isFrameMode is true
 * it must hold at least as many entries as galleryItems.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.bumptech.glide.Glide;

/**
 * Lists EditingActivity.galleryItems as drawable ids, and in frame mode shows an overlay on locked
 * entries.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameViewHolder> {
    int itemHeight;
    int itemWidth;
    private Context context;

    public FrameAdapter(Context con, int width, int height) {
        context = con;
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public final int getItemCount() {
        return EditingActivity.galleryItems.size();
    }

    @Override
    public final void onBindViewHolder(FrameViewHolder viewHolder, int i) {
        // Cells are a third of itemHeight high and itemWidth/2.5 wide: 1080 by 1920 gives 432 wide
        // and 640 high, with the fraction dropped by the int cast.
        viewHolder.image.getLayoutParams().height = itemHeight / 3;
        viewHolder.image.getLayoutParams().width = (int) (itemWidth / 2.5d);
        viewHolder.whitespaceLayout.getLayoutParams().height = itemHeight / 3;
        viewHolder.whitespaceLayout.getLayoutParams().width = (int) (itemWidth / 2.5d);
        // The cast makes Glide treat the entry as a resource id.
        Glide.with(context).load((Integer) EditingActivity.galleryItems.get(i)).placeholder(R.drawable.ic_stub).error(R.drawable.ic_launcher).into(viewHolder.image);
        // The overlay marks locked frames, and only in frame mode.
        if (EditingActivity.isFrameMode) {
            if (com.midevex.locketphotoframes.classes.EditorState.photoList.get(i)) {
                viewHolder.whitespaceLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.whitespaceLayout.setVisibility(View.GONE);
            }
        } else {
            // Hidden explicitly because a recycled holder may still show the overlay from its
            // previous binding.
            viewHolder.whitespaceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FrameViewHolder(this, LayoutInflater.from(context).inflate(R.layout.adapter_frames_main, viewGroup, false));
    }
}
