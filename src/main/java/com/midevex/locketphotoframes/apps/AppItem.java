/*
 * Value holder filled by the feed parsers; the getters return the strings as given, and any of
 * them may be null when the feed's values were missing.
 */
package com.midevex.locketphotoframes.apps;

/**
 * One app of a feed: its name, its store page and its icon's address.
 */
public class AppItem {
    String appName, appUrl, imgUrl;

    public AppItem(String appName, String appUrl, String imgUrl) {
        this.appName = appName;
        this.appUrl = appUrl;
        this.imgUrl = imgUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
