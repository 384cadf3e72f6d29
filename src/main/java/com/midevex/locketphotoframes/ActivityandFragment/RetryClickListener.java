package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {

    final MoreAppsFragment fragment;
    final View view;

    RetryClickListener(MoreAppsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Hides the error views, shows the spinner again and polls again. With a connection it asks for
     * the list to reload; without one it only shows the dialog.
     */
    public final void onClick(View view) {
        fragment.errorText.setVisibility(View.GONE);
        fragment.retryLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.handler.postDelayed(fragment.loadAppsRunnable, 1000L);
        if (fragment.networkChecker.isConnectingToInternet())
            MainActivity.reLoadAppList();
        else
            fragment.no_Internet_Dialouge();
    }
}
