/*
 * Opens the second entry of MainActivity.appList through an ACTION_VIEW intent on its URL; with
 * fewer than two entries, or none, the click does nothing.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenSecondAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSecondAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MainActivity.appList != null && MainActivity.appList.size() >= 2) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(1).getAppUrl())));
        }
    }
}
