/*
 * Plain holder for one share target's package name, display name and icon, filled through the
 * setters and read by ShareAdapter. The FinalScreenActivity passed in is only stored.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.graphics.drawable.Drawable;

public final class ShareAppInfo {
    String packName;
    String appName;
    Drawable icon;

    final FinalScreenActivity activity;


    public final String getAppName() {
        return this.appName;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getPackName() {
        return this.packName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setPackName(String packName) {
        this.packName = packName;
    }

    public ShareAppInfo(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
