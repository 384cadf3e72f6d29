package com.midevex.locketphotoframes.apps;

import java.util.ArrayList;

/**
 * Category state and the feeds already loaded by MoreAppsActivity, kept for the app's run.
 */
public class AppCache {
    /** Drawer entry chosen in MainActivity; the spinner opens on it. */
    public static int selectedCategory;
    /** Category code of the lists shown: 0 live wallpapers, 1 tools, 2 suits, 3 frames, 4 games, 5 more apps. */
    public static int n;
    /** First and second lists of each category: c/d live wallpapers, e/f frames, g/h tools, i/j suits, k/l games; m more apps. */
    public static ArrayList<AppItem> c = new ArrayList<AppItem>(), d = new ArrayList<AppItem>(),
            e = new ArrayList<AppItem>(), f = new ArrayList<AppItem>(), g = new ArrayList<AppItem>(),
            h = new ArrayList<AppItem>(), i = new ArrayList<AppItem>(), j = new ArrayList<AppItem>(),
            k = new ArrayList<AppItem>(), l = new ArrayList<AppItem>(), m = new ArrayList<AppItem>();
}
