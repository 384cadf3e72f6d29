/*
 * Opens the URL of the fourth entry in MainActivity's shared app list through an ACTION_VIEW
 * intent.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.locketphotoframes.classes.AppInfo;

final class OpenAppClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    OpenAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The size check guards index 3; with a null list or fewer than four entries the tap does
        // nothing.
        if (MainActivity.appList != null && MainActivity.appList.size() >= 4) {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(((AppInfo)MainActivity.appList.get(3)).getAppUrl())));
        }
    }
}
