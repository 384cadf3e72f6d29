/*
 * Caches the image, card and whitespace_rel overlay of one cell inflated by FrameAdapter, so
 * onBindViewHolder can resize them and toggle the overlay without looking views up again.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    final FrameAdapter adapter;
    public CardView cardView;
    public ImageView image;
    public RelativeLayout whitespaceLayout;

    public FrameViewHolder(FrameAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.ivPic);
        cardView = view.findViewById(R.id.card_view);
        whitespaceLayout = view.findViewById(R.id.whitespace_rel);
    }
}
