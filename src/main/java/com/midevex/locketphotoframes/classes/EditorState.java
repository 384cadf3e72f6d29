/*
 * Static holder that cannot be instantiated, so every field lives for the process and is shared by
 * all the screens that touch it. The raw ArrayLists hold untyped objects, and readers cast what
 * they take out; photoList needs an entry for each frame position before FrameGridAdapter binds.
 */
package com.midevex.locketphotoframes.classes;

import java.util.ArrayList;

/**
 * State shared by the home screen, the frame grid and the editor.
 */
public final class EditorState {

    /**
     * Frame positions locked behind a rewarded video, ascending; gridSizeNames[i] is the
     * preference key that keeps the lock of gridSizes[i].
     */
    public static final Integer[] gridSizes = {3, 7, 11, 15, 19, 23, 27};
    /**
     * Must keep the same length and order as gridSizes, e.g. position 3 pairs with frame4.
     */
    public static final String[] gridSizeNames = {"frame4", "frame8", "frame12", "frame16", "frame20", "frame24", "frame28"};

    /** Lock flag of each frame position, true while locked. */
    public static ArrayList<Boolean> photoList = new ArrayList<>();

    /** Apps of the second feed (apps tab) and of the third feed (final screen). */
    public static ArrayList updateAppsList = new ArrayList();
    public static ArrayList newAppsList = new ArrayList();

    /** Package names of the installed apps, left out of the feeds. */
    public static ArrayList installedPackageNames = new ArrayList();

    public static int selectedFrame;
    /** Frame chosen in the grid, opened by the editor. */
    public static int selectedFramePosition;
    /** Frame waiting for a rewarded video. */
    public static int counter;
    /** Photo the effects apply to: 1 the first, 2 the second, 0 none touched yet. */
    public static int touchMode;

    private EditorState() {
    }
}
