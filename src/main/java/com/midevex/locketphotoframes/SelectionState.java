/*
 * Static fields only, so their values last for the process and are shared by every screen that
 * reads them; nothing here resets them.
 */
package com.midevex.locketphotoframes;

import android.graphics.Bitmap;

/**
 * Choices shared by the older screens: the locket picked in FrameActivity (and Edit's frame
 * gallery), the two photos loaded in Edit and the file FinalActivity saved last.
 */
public class SelectionState {
    public static int frameIndex;
    public static Bitmap firstBitmap;
    public static Bitmap secondBitmap;
    public static String lastSavedPath;
}
