/*
 * Click handler that only dismisses MainActivity's exitDialog and leaves the activity running.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissDialogClickListener(MainActivity activity) {
        this.activity  = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
