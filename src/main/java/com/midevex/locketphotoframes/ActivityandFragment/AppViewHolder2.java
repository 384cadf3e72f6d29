package com.midevex.locketphotoframes.ActivityandFragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one share row's title and icon views.
 */
final class AppViewHolder2 {
    final ShareAdapter adapter;
    TextView titleView;
    ImageView iconView;

    AppViewHolder2(ShareAdapter adapter) {
        this.adapter = adapter;
    }
}
