/*
 * Opens the third entry of MainActivity.appList through an ACTION_VIEW intent on its URL; with
 * fewer than three entries, or none, the click does nothing.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenThirdAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenThirdAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MainActivity.appList != null && MainActivity.appList.size() >= 3) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(2).getAppUrl())));
        }
    }
}
