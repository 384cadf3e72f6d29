/*
 * Opens the first entry of MainActivity.appList through an ACTION_VIEW intent on its URL; while
 * the list is null or empty, the click does nothing.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFirstAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenFirstAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MainActivity.appList != null && MainActivity.appList.size() > 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(0).getAppUrl())));
        }
    }
}
