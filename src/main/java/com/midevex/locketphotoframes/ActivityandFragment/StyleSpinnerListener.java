/*
 * Applies the style spinner choice to the preview text and records the position in styleSelection.
 * Position 0 restores the plain textTypeface; 1 to 3 apply italic, bold or bold italic on top of
 * the preview's current typeface.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

final class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EditingActivity activity;

    StyleSpinnerListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        activity.styleSelection = i;
        if (i == 0) {
            // The chosen font as it is, without the bold or italic added by another style.
            activity.previewText.setTypeface(activity.textTypeface);
        }
        // Any position above 3 only updates styleSelection and leaves the preview unchanged.
        if (i == 1) {
            activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.ITALIC);
        }
        if (i == 2) {
            activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.BOLD);
        }
        if (i == 3) {
            activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.BOLD_ITALIC);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
