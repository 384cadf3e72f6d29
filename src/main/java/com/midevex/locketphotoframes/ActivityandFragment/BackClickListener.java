package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

    final AlbumsActivity activity;

    BackClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Result 0 equals Activity.RESULT_CANCELED in the caller's onActivityResult.
        activity.setResult(0);
        activity.finish();
    }
}
