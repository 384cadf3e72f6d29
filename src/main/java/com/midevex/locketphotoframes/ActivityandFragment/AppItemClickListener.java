/*
 * Opens the tapped entry's app URL with an ACTION_VIEW intent started from the fragment, so the
 * result comes back to MoreAppsFragment.onActivityResult.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;

final class AppItemClickListener implements AdapterView.OnItemClickListener {

    final MoreAppsFragment fragment;

    AppItemClickListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position i indexes updateAppsList directly, as in AppGridAdapter. Request code 143 makes
     * onActivityResult rebuild the lists on return.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // If no installed activity can handle the parsed URI, startActivityForResult throws
        // ActivityNotFoundException.
        fragment.startActivityForResult(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(((AppInfo) EditorState.updateAppsList.get(i)).getAppUrl())), 143);
    }
}
