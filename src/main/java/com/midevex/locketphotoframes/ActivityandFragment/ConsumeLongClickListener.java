/*
 * Returns true on every long press, which marks the event as handled so the view's default
 * long-press handling does not run.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class ConsumeLongClickListener implements android.view.View.OnLongClickListener {

    final PrivacyActivity activity;

    ConsumeLongClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        return true;
    }
}
