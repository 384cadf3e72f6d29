/*
 * Binds the shared app list to a grid of cards, each showing an icon that Glide loads from the
 * entry's image URL and the app name. Views are recycled through a holder stored as the view tag,
 * so sizing and view lookups happen only when a new cell is inflated. Card and icon sizes come
 * from the fragment's measured screen size, which must be set before the grid asks for views.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;
import com.bumptech.glide.Glide;

/**
 * Reads EditorState.updateAppsList directly, so any change to that list must be followed by
 * notifyDataSetChanged.
 */
final class AppGridAdapter extends BaseAdapter {

    final MoreAppsFragment fragment;

    AppGridAdapter(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public final int getCount() {
        return EditorState.updateAppsList.size();
    }

    /**
     * Returns the position itself, not the AppInfo; callers read updateAppsList instead.
     */
    public final Object getItem(int i) {
        return i;
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        AppGridViewHolder appviewholder;
        if (view == null) {
            view = View.inflate(fragment.getActivity(), R.layout.adapter_moreapps, null);
            appviewholder = new AppGridViewHolder(fragment);
            appviewholder.card = (CardView) view.findViewById(R.id.cardapp);

            // Example: on a 1080x1920 screen a card is 540x640 and the icon is 360x360; the icon
            // is square because both sides use width / 3.
            LayoutParams cardParams = appviewholder.card.getLayoutParams();
            cardParams.width = fragment.screenWidth / 2;
            cardParams.height = fragment.screenHeight / 3;
            appviewholder.icon = (ImageView) view.findViewById(R.id.iv_cache_icon);
            LayoutParams iconParams = appviewholder.icon.getLayoutParams();
            iconParams.width = fragment.screenWidth / 3;
            iconParams.height = fragment.screenWidth / 3;
            appviewholder.name = (TextView) view.findViewById(R.id.tv_cache_name);
            appviewholder.name.setTextColor(Color.BLACK);
            view.setTag(appviewholder);
        } else
            appviewholder = (AppGridViewHolder) view.getTag();
        // Runs on every bind, including recycled views, so a reused ImageView is pointed at the
        // new position's image, with the stub shown until that image loads.
        Glide.with(fragment.context)
                .load(((AppInfo) EditorState.updateAppsList.get(i)).getImgUrl().toString())
                .placeholder(R.drawable.ic_stub)
                .into(appviewholder.icon);
        appviewholder.name.setText(((AppInfo) EditorState.updateAppsList.get(i)).getAppName());
        return view;
    }
}
