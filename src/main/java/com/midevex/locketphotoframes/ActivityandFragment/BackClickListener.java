/*
 * Back button handler that finishes AlbumsActivity with RESULT_CANCELED, so the caller's
 * onActivityResult receives a cancelled result.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

    final AlbumsActivity activity;

    BackClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
