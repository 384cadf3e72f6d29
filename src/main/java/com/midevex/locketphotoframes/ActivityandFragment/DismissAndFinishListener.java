/*
 * Click handler that dismisses MainActivity's exitDialog before finishing the activity, so the
 * dialog's window is not left attached.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    final MainActivity activity;

    DismissAndFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
