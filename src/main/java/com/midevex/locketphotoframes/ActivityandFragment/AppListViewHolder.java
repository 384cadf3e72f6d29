/*
 * Caches the picture, card and whitespace_rel layout of one cell inflated for FramesAdapter, so
 * binding can reuse them without calling findViewById again.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    final FramesAdapter adapter;
    public ImageView image;
    public RelativeLayout whitespaceLayout;

    public AppListViewHolder(FramesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.ivPic);
        cardView = view.findViewById(R.id.card_view);
        whitespaceLayout = view.findViewById(R.id.whitespace_rel);
    }
}
