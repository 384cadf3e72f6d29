/*
 * Closes FinalScreenActivity when the bound view is tapped, returning to the previous screen in
 * the back stack.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final FinalScreenActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    FinishClickListener(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
