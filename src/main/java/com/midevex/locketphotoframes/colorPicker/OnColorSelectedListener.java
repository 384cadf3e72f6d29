/*
 * A callback that takes the picked colour as a packed ARGB int.
 */
package com.midevex.locketphotoframes.colorPicker;

/**
 * Receives the colour picked in a ColorPickerDialog.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int color);
}
