package com.midevex.locketphotoframes.ActivityandFragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the font picked in the spinner to the preview text and keeps it in typefaceFt1 and
 * fontSelection.
 */
final class FontSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EditingActivity activity;

    FontSpinnerListener(EditingActivity editingactivity) {
        activity = editingactivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // Reapplies the current font first, so a position with no case below leaves the preview on
        // the previous font.
        activity.previewText.setTypeface(activity.typefaceFt1);
        activity.fontSelection = i;
        // Positions map to font fields: 0 to typefaceFt1Alt, 1 to 14 to typefaceFt2 to
        // typefaceFt15, and 15 to 18 to typefaceFt17 to typefaceFt20.
        switch (i) {
            case 0:
                activity.typefaceFt1 = activity.typefaceFt1Alt;
                // Setting a plain font drops any bold or italic added by the style spinner, but
                // styleSelection keeps its value.
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 1:
                activity.typefaceFt1 = activity.typefaceFt2;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 2:
                activity.typefaceFt1 = activity.typefaceFt3;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 3:
                activity.typefaceFt1 = activity.typefaceFt4;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 4:
                activity.typefaceFt1 = activity.typefaceFt5;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 5:
                activity.typefaceFt1 = activity.typefaceFt6;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 6:
                activity.typefaceFt1 = activity.typefaceFt7;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 7:
                activity.typefaceFt1 = activity.typefaceFt8;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 8:
                activity.typefaceFt1 = activity.typefaceFt9;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 9:
                activity.typefaceFt1 = activity.typefaceFt10;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 10:
                activity.typefaceFt1 = activity.typefaceFt11;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 11:
                activity.typefaceFt1 = activity.typefaceFt12;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 12:
                activity.typefaceFt1 = activity.typefaceFt13;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 13:
                activity.typefaceFt1 = activity.typefaceFt14;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 14:
                activity.typefaceFt1 = activity.typefaceFt15;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 15:
                activity.typefaceFt1 = activity.typefaceFt17;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 16:
                activity.typefaceFt1 = activity.typefaceFt18;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 17:
                activity.typefaceFt1 = activity.typefaceFt19;
                activity.previewText.setTypeface(activity.typefaceFt1);
                return;

            case 18:
                activity.typefaceFt1 = activity.typefaceFt20;
                activity.previewText.setTypeface(activity.typefaceFt1);
                break;
        }
    }

    /**
     * With nothing selected, the font stays as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
