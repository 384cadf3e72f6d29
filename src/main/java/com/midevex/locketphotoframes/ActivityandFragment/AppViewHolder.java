/*
 * Holds the views of one even-position app row and sizes them from the activity's dialogWidth. The
 * code matches AppBannerViewHolder and differs only in which layout the adapter inflates for it.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

final class AppViewHolder extends RecyclerView.ViewHolder {
    TextView appLabelView;
    Button installButton;
    ImageView iconView;
    RelativeLayout parentLayout;
    TextView appNameView;

    final AppListAdapter adapter;

    public AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // parent_layout, app_name, app_label, app_icon and install_button must exist in the
        // inflated layout, or the casts and size writes fail.
        this.parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        // With dialogWidth 1200 the width is 1200 - 100 = 1100 and the height is 400.
        this.parentLayout.getLayoutParams().width = adapter.activity.dialogWidth - adapter.activity.dialogWidth / 12;
        this.parentLayout.getLayoutParams().height = adapter.activity.dialogWidth / 3;
        this.appNameView = (TextView) itemView.findViewById(R.id.app_name);
        this.appLabelView = (TextView) itemView.findViewById(R.id.app_label);
        this.iconView = (ImageView) itemView.findViewById(R.id.app_icon);
        // 1200 / 3.5 = 342.86 truncates to 342 for both icon sides; the button height 1200 / 11
        // truncates to 109.
        this.iconView.getLayoutParams().height = (int) (adapter.activity.dialogWidth / 3.5F);
        this.iconView.getLayoutParams().width = (int) (adapter.activity.dialogWidth / 3.5F);
        this.installButton = (Button) itemView.findViewById(R.id.install_button);
        this.installButton.getLayoutParams().height = adapter.activity.dialogWidth / 11;
    }
}
