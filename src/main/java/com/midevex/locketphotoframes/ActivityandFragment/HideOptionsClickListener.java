package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

final class HideOptionsClickListener implements View.OnClickListener {

    final EditingActivity activity;

    HideOptionsClickListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the options panel and resets textLayoutFlag to 0, as happens
        // after applying text.
        EditingActivity.changeImage(1, 1);
        EditingActivity.optionLayout.setVisibility(View.GONE);
        EditingActivity.textLayoutFlag = 0;
    }
}
