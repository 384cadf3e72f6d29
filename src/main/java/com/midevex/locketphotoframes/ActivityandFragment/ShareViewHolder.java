/*
 * Holder for ShareAdapter rows; both view fields start null and are set by whoever inflates the
 * row.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one share row's title and icon views.
 */
final class ShareViewHolder {
    final ShareAdapter adapter;
    TextView titleView;
    ImageView iconView;

    ShareViewHolder(ShareAdapter adapter) {
        this.adapter = adapter;
    }
}
