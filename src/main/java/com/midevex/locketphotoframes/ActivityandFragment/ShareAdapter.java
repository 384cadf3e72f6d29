/*
 * Builds the share-target grid on FinalScreenActivity from a list of ShareAppInfo. Each row shows
 * the app icon and name, colors the name when it matches a name in the activity's targetAppNames,
 * and passes icon taps to a ShareClickListener bound to the row's position.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.locketphotoframes.R;

import java.util.ArrayList;

public final class ShareAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    ArrayList<ShareAppInfo> apps;
    final FinalScreenActivity activity;

    @Override
    public final int getCount() {
        return this.apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup root = null;
        ShareViewHolder holder = new ShareViewHolder(this);
        // A fresh holder and view are made on each call, and convertView is not reused.
        View itemView = this.inflater.inflate(R.layout.item_layout, root);
        holder.iconView = (ImageView) itemView.findViewById(R.id.shareicon);
        holder.titleView = (TextView) itemView.findViewById(R.id.appnametv);
        // Icons are square at one seventh of screenWidth; a width of 1080 pixels gives 154.
        holder.iconView.getLayoutParams().height = this.activity.screenWidth / 7;
        holder.iconView.getLayoutParams().width = this.activity.screenWidth / 7;
        holder.iconView.setImageDrawable(((ShareAppInfo) this.apps.get(position)).getIcon());
        holder.titleView.setText(((ShareAppInfo) this.apps.get(position)).getAppName());

        // The loop runs over appColors but reads targetAppNames at the same index, so the two
        // lists are parallel. The first case-insensitive match sets the color, and unmatched names
        // keep the layout's color.
        for(int i = 0; i < this.activity.appColors.size(); ++i) {
            if(((ShareAppInfo) this.apps.get(position)).getAppName().equalsIgnoreCase((String) this.activity.targetAppNames.get(i))) {
                holder.titleView.setTextColor(Color.parseColor((String) this.activity.appColors.get(i)));
                break;
            }
        }

        ShareClickListener clickListener = new ShareClickListener(this, position);
        // Only the icon gets the listener, so taps on the title do nothing here.
        holder.iconView.setOnClickListener(clickListener);
        return itemView;
    }

    public ShareAdapter(FinalScreenActivity activity, Context context, ArrayList apps) {
        this.activity = activity;
        this.context = context;
        this.apps = apps;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
