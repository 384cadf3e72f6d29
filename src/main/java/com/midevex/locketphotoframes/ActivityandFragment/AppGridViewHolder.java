/*
 * Plain holder with no behaviour: the view fields start null and are filled by whoever inflates
 * the cell, and fragment is only stored.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the card, icon and name views of one grid cell, stored as the view's tag.
 */
final class AppGridViewHolder {

    final MoreAppsFragment fragment;
    CardView card;
    ImageView icon;
    TextView name;

    AppGridViewHolder(final MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

}
