/*
 * Same parse as AppsXmlParserOne, appending to secondApps; it blocks on the network and throws on
 * failure.
 */
package com.midevex.locketphotoframes.apps;

/**
 * Reads an app feed into MoreAppsActivity.secondApps.
 */
public class AppsXmlParserTwo {

    public void parseXmlData(String url) throws Exception {
        AppsXmlParserOne.parse(url, MoreAppsActivity.secondApps);
    }
}
