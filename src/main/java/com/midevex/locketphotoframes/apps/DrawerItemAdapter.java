/*
 * ArrayAdapter over DrawerItem that inflates drawer_list_item only when no recycled row is given,
 * then sets the icon size, icon and title on every call so a reused row shows its new item.
 */
package com.midevex.locketphotoframes.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.locketphotoframes.R;

import java.util.List;

/**
 * Rows of MainActivity's drawer: icon and title, the icon a twelfth of the screen width.
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {
    int screenWidth, screenHeight;

    public DrawerItemAdapter(Context context, List<DrawerItem> items, int screenWidth, int screenHeight) {
        super(context, R.layout.drawer_list_item, items);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
        }
        ImageView icon = (ImageView) view.findViewById(R.id.drawer_icon);
        // Square icon a twelfth of the screen width, e.g. 90 px on a 1080 px screen.
        icon.getLayoutParams().width = screenWidth / 12;
        icon.getLayoutParams().height = screenWidth / 12;
        icon.setImageResource(getItem(position).icon);
        ((TextView) view.findViewById(R.id.drawer_title)).setText(getItem(position).title);
        return view;
    }
}
