/*
 * Starts an ACTION_VIEW intent for the entry's app URL when an even-position row's button is
 * tapped, with request code 143.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;

final class AppOpenClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int index;

    @Override
    public final void onClick(View view) {
        // The index is resolved against the current list at click time, so it must still be in
        // range.
        this.adapter.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(((AppInfo) EditorState.newAppsList.get(this.index)).getAppUrl())), 143);
    }

    AppOpenClickListener(AppListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
