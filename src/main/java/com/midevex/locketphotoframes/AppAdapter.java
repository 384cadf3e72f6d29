/*
 * BaseAdapter over a list of FinalActivity.ShareTarget: count and item come straight from the
 * list, and the id is the position. getView reuses a recycled share_item row when it is given one,
 * then sets the icon size, drawable resource and name again on every call, so a reused row never
 * keeps the previous target. The list is held by reference and is not copied here.
 */
package com.midevex.locketphotoframes;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * FinalActivity's share grid: the icon and name of each share target.
 */
public class AppAdapter extends BaseAdapter {
    Context context;
    ArrayList<FinalActivity.ShareTarget> shareTargets;
    PackageManager packageManager;
    int screenWidth, screenHeight;

    public AppAdapter(Context context, ArrayList<FinalActivity.ShareTarget> shareTargets, PackageManager packageManager, int screenWidth, int screenHeight) {
        this.context = context;
        this.shareTargets = shareTargets;
        this.packageManager = packageManager;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getCount() {
        return shareTargets.size();
    }

    @Override
    public Object getItem(int i) {
        return shareTargets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.share_item, viewGroup, false);
        }
        ImageView icon = (ImageView) view.findViewById(R.id.share_icon);
        // Square icon an eighth of the screen width, e.g. 135 px on a 1080 px screen.
        icon.getLayoutParams().width = screenWidth / 8;
        icon.getLayoutParams().height = screenWidth / 8;
        icon.setImageResource(shareTargets.get(i).getDrawable());
        ((TextView) view.findViewById(R.id.share_name)).setText(shareTargets.get(i).getAppName());
        return view;
    }
}
