/*
 * Opens the app URL of the list entry at index with an ACTION_VIEW intent when a banner row's
 * button is tapped.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;

/**
 * Same action as AppOpenClickListener, for banner rows; newAppsList must still hold index when
 * clicked.
 */
final class AppInstallClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int index;

    @Override
    public final void onClick(View view) {
        // The entry is read at click time, not bind time; request code 143 comes back to
        // FinalScreenActivity's onActivityResult.
        this.adapter.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(((AppInfo) EditorState.newAppsList.get(this.index)).getAppUrl())), 143);
    }

    AppInstallClickListener(AppListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
