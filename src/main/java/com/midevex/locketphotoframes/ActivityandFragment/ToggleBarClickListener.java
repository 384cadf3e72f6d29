/*
 * Toggles the editor controls. When they are hidden, it makes the top image bar and the bottom bar
 * visible, brings both to the front, starts the slide_down and slide_up animations and marks the
 * controls as shown. When they are already shown, it keeps both visible and removes the selected
 * frame's touch listener. In both cases the selected frame view stops taking clicks.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.midevex.locketphotoframes.R;

final class ToggleBarClickListener implements android.view.View.OnClickListener {

    final EditingActivity activity;

    ToggleBarClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.hideControls) {
            activity.picImageLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            // bringToFront runs before the animations start, so both bars are drawn above the
            // frame while they move.
            activity.picImageLayout.bringToFront();
            activity.bottomLayout.bringToFront();
            Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down);
            activity.picImageLayout.startAnimation(animation);
            Animation slideUpAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
            activity.bottomLayout.startAnimation(slideUpAnimation);
            activity.hideControls = false;
        } else {
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.picImageLayout.setVisibility(View.VISIBLE);
            activity.selectedFrameView.setOnTouchListener(null);
        }
        activity.selectedFrameView.setOnClickListener(null);
        activity.selectedFrameView.setClickable(false);
    }
}
