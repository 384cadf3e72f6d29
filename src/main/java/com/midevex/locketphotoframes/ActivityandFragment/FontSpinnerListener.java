/*
 * Handles the font spinner for the text editor. On each selection it records the position in
 * fontSelection and looks up the matching typeface field on the activity. It stores that typeface
 * in textTypeface, which is the font StyleSpinnerListener restores for its plain style. Every case
 * ends the method, so each position applies a single font.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the font picked in the spinner to the preview text and keeps it in textTypeface and
 * fontSelection.
 */
final class FontSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Activity whose previewText, textTypeface, fontSelection and typeface fields this listener
     * reads and writes directly.
     */
    final EditingActivity activity;

    FontSpinnerListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    /**
     * The spinner also calls this once for its initial selection when it is laid out, so position
     * 0's font is applied without a user pick. The view and the id l are not read.
     */
    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // Applies the previous textTypeface before the switch. A position past 18 therefore shows
        // the last chosen font in its plain style.
        activity.previewText.setTypeface(activity.textTypeface);
        activity.fontSelection = i;
        // Positions map to font fields: 0 to typefaceFt1, 1 to 14 to typefaceFt2 to
        // typefaceFt15, and 15 to 18 to typefaceFt17 to typefaceFt20.
        switch (i) {
            // Each case sets a plain typeface, which drops any bold or italic the style spinner
            // applied. styleSelection is not reapplied here, so the preview shows the new font
            // unstyled until the style spinner fires again.
            case 0:
                activity.textTypeface = activity.typefaceFt1;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 1:
                activity.textTypeface = activity.typefaceFt2;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 2:
                activity.textTypeface = activity.typefaceFt3;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 3:
                activity.textTypeface = activity.typefaceFt4;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 4:
                activity.textTypeface = activity.typefaceFt5;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 5:
                activity.textTypeface = activity.typefaceFt6;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 6:
                activity.textTypeface = activity.typefaceFt7;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 7:
                activity.textTypeface = activity.typefaceFt8;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 8:
                activity.textTypeface = activity.typefaceFt9;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 9:
                activity.textTypeface = activity.typefaceFt10;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 10:
                activity.textTypeface = activity.typefaceFt11;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 11:
                activity.textTypeface = activity.typefaceFt12;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 12:
                activity.textTypeface = activity.typefaceFt13;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 13:
                activity.textTypeface = activity.typefaceFt14;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 14:
                activity.textTypeface = activity.typefaceFt15;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 15:
                activity.textTypeface = activity.typefaceFt17;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 16:
                activity.textTypeface = activity.typefaceFt18;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 17:
                activity.textTypeface = activity.typefaceFt19;
                activity.previewText.setTypeface(activity.textTypeface);
                return;

            case 18:
                activity.textTypeface = activity.typefaceFt20;
                activity.previewText.setTypeface(activity.textTypeface);
                // This break ends the method the same way as the returns above, since nothing
                // follows the switch.
                break;
        }
    }

    /**
     * With nothing selected, the preview keeps whatever font it already has.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
