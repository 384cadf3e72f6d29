/*
 * Turns the typed text into a clip art on the main layout when the user applies it. It reads the
 * preview text and uses a fixed caption if that is empty. It renders the text with the chosen
 * color and the preview's current typeface, swaps out the previous clip art, and closes the
 * options panel.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;

import com.midevex.locketphotoframes.classes.ClipArt;

final class ApplyTextClickListener implements View.OnClickListener {

    final EditingActivity activity;

    ApplyTextClickListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedText = activity.previewText.getText().toString();
        if (activity.selectedText == null || activity.selectedText.length() == 0) {
            activity.selectedText = "Frame Studio";
        }
        // editedBitmap is a static field on EditingActivity, so the bitmap stays reachable from
        // other code after this click returns.
        EditingActivity.editedBitmap = activity.textAsBitmap(activity.selectedText, activity.defaultColor, activity.previewText.getTypeface());
        try {
            // Any exception from removing the old clip art is ignored, so the new clip art is
            // still added below.
            activity.mainLayout.removeViewInLayout(activity.clipArt);
        } catch (Exception exception) {
        }
        activity.clipArt = new ClipArt(activity, EditingActivity.editedBitmap);
        activity.mainLayout.addView(activity.clipArt);
        // These three closing steps match HideOptionsClickListener.
        EditingActivity.optionLayout.setVisibility(View.GONE);
        EditingActivity.changeImage(1, 1);
        EditingActivity.textLayoutFlag = 0;
    }
}
