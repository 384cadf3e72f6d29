package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

import com.midevex.locketphotoframes.classes.EditorState;

// Polls every second until the app list is loaded; after 15 tries the retry view is shown.
final class LoadAppsRunnable implements Runnable {

    final MoreAppsFragment fragment;

    LoadAppsRunnable(final MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // Once there is data, show the grid, hide the spinner and retry views, and return without
        // posting again.
        if (EditorState.updateAppsList.size() > 0) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.adapter = new AppGridAdapter(fragment);
            fragment.gridView.setAdapter(fragment.adapter);
            fragment.gridView.setVisibility(View.VISIBLE);
            fragment.errorText.setVisibility(View.GONE);
            fragment.retryLayout.setVisibility(View.GONE);
            fragment.handler.removeCallbacks(fragment.loadAppsRunnable);
            return;
        }
        // Pre-increment, so the 15th empty poll shows the retry view, resets the counter and stops
        // polling until retry is tapped.
        if (++MoreAppsFragment.retryCount == 15) {
            MoreAppsFragment.retryCount = 0;
            fragment.progressBar.setVisibility(View.GONE);
            fragment.gridView.setVisibility(View.GONE);
            fragment.errorText.setVisibility(View.VISIBLE);
            fragment.retryLayout.setVisibility(View.VISIBLE);
            fragment.handler.removeCallbacks(fragment.loadAppsRunnable);
            return;
        }
        fragment.handler.postDelayed(fragment.loadAppsRunnable, 1000L);
    }
}
