package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

/**
 * Caches the image, card and whitespace overlay views of one row. FramesAdapter2 resizes the image
 * and overlay on every bind.
 */
public final class FrameViewHolder2 extends RecyclerView.ViewHolder {

    final FramesAdapter2 adapter;

    public ImageView imageView;

    public CardView cardView;

    public RelativeLayout whitespaceLayout;

    public FrameViewHolder2(FramesAdapter2 framesAdapter2, View view) {
        super(view);
        adapter = framesAdapter2;
        imageView = (ImageView) view.findViewById(R.id.ivPic);
        cardView = (CardView) view.findViewById(R.id.card_view);
        whitespaceLayout=(RelativeLayout)view.findViewById(R.id.whitespace_rel);

    }
}
