/*
 * Looks up the row's views once, when the holder is built, so binds don't search the view tree
 * again. The ids must exist in the inflated layout, or findViewById leaves the field null and the
 * adapter's bind throws when it reads the layout params.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

/**
 * Caches the image, card and whitespace overlay views of one row. FrameGridAdapter resizes the image
 * and overlay on every bind.
 */
public final class FrameGridViewHolder extends RecyclerView.ViewHolder {

    final FrameGridAdapter adapter;

    public ImageView imageView;

    public CardView cardView;

    public RelativeLayout whitespaceLayout;

    public FrameGridViewHolder(FrameGridAdapter frameGridAdapter, View view) {
        super(view);
        adapter = frameGridAdapter;
        imageView = (ImageView) view.findViewById(R.id.ivPic);
        cardView = (CardView) view.findViewById(R.id.card_view);
        whitespaceLayout=(RelativeLayout)view.findViewById(R.id.whitespace_rel);

    }
}
