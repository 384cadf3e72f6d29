package com.midevex.locketphotoframes.apps;

import java.util.ArrayList;

/**
 * Category state and the feeds already loaded by MoreAppsActivity, kept for the app's run.
 */
public class AppCache {
    /** Drawer entry chosen in MainActivity; the spinner opens on it. */
    public static int selectedCategory;
    /** Category code of the lists shown: 0 live wallpapers, 1 tools, 2 suits, 3 frames, 4 games, 5 more apps. */
    public static int currentCategory;
    /** First and second lists of each category, and the one list of more apps. */
    public static ArrayList<AppItem> firstLiveWallpaperApps = new ArrayList<AppItem>(), secondLiveWallpaperApps = new ArrayList<AppItem>(),
            firstFrameApps = new ArrayList<AppItem>(), secondFrameApps = new ArrayList<AppItem>(), firstToolApps = new ArrayList<AppItem>(),
            secondToolApps = new ArrayList<AppItem>(), firstSuitApps = new ArrayList<AppItem>(), secondSuitApps = new ArrayList<AppItem>(),
            firstGameApps = new ArrayList<AppItem>(), secondGameApps = new ArrayList<AppItem>(), moreApps = new ArrayList<AppItem>();
}
