/*
 * Feeds FinalScreenActivity's app grid from the shared static app list. getItemViewType picks a
 * layout per position, onCreateViewHolder inflates it into the matching holder, and
 * onBindViewHolder loads the icon through Glide, sets the name and label, and attaches a click
 * listener that opens the entry's URL. The list is read afresh on every call, so the grid only
 * shows a change to it after a rebind.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;
import com.bumptech.glide.Glide;

/**
 * Adapter over the static EditorState.newAppsList. Even positions use layout_1 with AppViewHolder,
 * and odd positions use layout_2 with AppBannerViewHolder.
 */
final class AppListAdapter extends RecyclerView.Adapter {
    final FinalScreenActivity activity;

    @Override
    public final int getItemCount() {
        return EditorState.newAppsList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Alternates between view types 0 and 2
        return position % 2 * 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case 0: {
                AppViewHolder appHolder = (AppViewHolder) holder;
                // The stub drawable shows while the image loads and stays if loading fails;
                // getImgUrl must be non-null because toString is called on it.
                Glide.with(this.activity.getApplicationContext()).load(((AppInfo) EditorState.newAppsList.get(position)).getImgUrl().toString()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub)
                        .into(appHolder.iconView);
                appHolder.appNameView.setText(((AppInfo) EditorState.newAppsList.get(position)).getAppName());
                appHolder.appLabelView.setText(((AppInfo) EditorState.newAppsList.get(position)).getAppLable());
                // Each bind makes a new listener that captures this position, replacing any
                // listener left on a recycled holder.
                appHolder.installButton.setOnClickListener(new AppOpenClickListener(this, position));
                break;
            }
            case 2: {
                AppBannerViewHolder bannerHolder = (AppBannerViewHolder) holder;
                Glide.with(this.activity.getApplicationContext()).load(((AppInfo) EditorState.newAppsList.get(position)).getImgUrl().toString()).placeholder(R.drawable.ic_stub).error(R.drawable.ic_stub)
                        .into(bannerHolder.iconView);
                bannerHolder.appNameView.setText(((AppInfo) EditorState.newAppsList.get(position)).getAppName());
                bannerHolder.appLabelView.setText(((AppInfo) EditorState.newAppsList.get(position)).getAppLable());
                bannerHolder.installButton.setOnClickListener(new AppInstallClickListener(this, position));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;

        // Logs each holder creation at error level.
        Log.e("view type....", "  " + String.valueOf(viewType));

        // Any viewType other than 0 or 2 leaves holder null, but getItemViewType only yields those
        // two.
        switch (viewType) {
            case 0: {
                view = View.inflate(this.activity.getApplicationContext(), R.layout.layout_1, null);
                holder = new AppViewHolder(this, view);
                break;
            }
            case 2: {
                view = View.inflate(this.activity.getApplicationContext(), R.layout.layout_2, null);
                holder = new AppBannerViewHolder(this, view);
                break;
            }
        }
        return holder;
    }


    AppListAdapter(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
