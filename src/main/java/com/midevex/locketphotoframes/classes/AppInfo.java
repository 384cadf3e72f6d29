/*
 * Mutable holder for one app entry: a name, a label, an app link and an image link. Each field is
 * set and read through plain accessors with no checks, so it stays null until its setter is
 * called.
 */
package com.midevex.locketphotoframes.classes;

public final class AppInfo {

    private String appName;
    private String appLable;
    private String appUrl;
    private String imgUrl;

    public final String getAppLable() {
        return appLable;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final void setAppLable(String label) {
        appLable = label;
    }

    public final void setAppName(String name) {
        appName = name;
    }

    public final void setAppUrl(String url) {
        appUrl = url;
    }

    public final void setImgUrl(String url) {
        imgUrl = url;
    }
}
