/*
 * Runs on the activity's handler as delayedTask. When the shared app list has entries and the
 * device is connected, it installs a fresh AppListAdapter on the grid and stops polling; otherwise
 * it reposts itself.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

import com.midevex.locketphotoframes.classes.EditorState;

/**
 * Polled task that fills the app grid once newAppsList has entries.
 */
final class AppPanelRefresher implements Runnable {
    final FinalScreenActivity activity;

    @Override
    public final void run() {
        if (EditorState.newAppsList != null && EditorState.newAppsList.size() > 0) {
            // A filled list while offline does nothing and does not repost, so polling ends there.
            if (activity.isConnected) {
                this.activity.appAdapter = new AppListAdapter(this.activity);
                this.activity.appGrid.setAdapter(this.activity.appAdapter);
                this.activity.appGrid.setVisibility(View.VISIBLE);
                this.activity.moreAppsText.setText("More Apps [Ads]:-");
                this.activity.handler.removeCallbacks(this.activity.delayedTask);
            }
        } else {
            // Poll once a second until the app list is available
            this.activity.pollCount = this.activity.pollCount + 1;
            // After 25 empty checks the count resets and the grid is hidden; the repost below
            // still runs, so checking goes on in cycles of 25.
            if (this.activity.pollCount == 25) {
                this.activity.pollCount = 0;
                this.activity.appGrid.setVisibility(View.GONE);
                this.activity.handler.removeCallbacks(this.activity.delayedTask);
            }
            this.activity.handler.postDelayed(this.activity.delayedTask, 1000L);
        }
    }

    AppPanelRefresher(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
