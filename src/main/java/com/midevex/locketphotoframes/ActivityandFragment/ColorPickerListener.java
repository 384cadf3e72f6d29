/*
 * Color picker callback for the editor. Both overloads store the picked color as the editor's
 * current color and apply it to the preview text; the Boolean flag is ignored.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import com.midevex.locketphotoframes.colorPicker.OnColorSelectedListener;

final class ColorPickerListener implements OnColorSelectedListener {

    final EditingActivity activity;

    ColorPickerListener(EditingActivity activity) {
        this.activity = activity;
    }

    public final void onColorSelected(int i, Boolean flag) {
        activity.defaultColor = i;
        activity.previewText.setTextColor(i);
    }

    public final void onColorSelected(int i) {
        activity.defaultColor = i;
        activity.previewText.setTextColor(i);
    }
}
