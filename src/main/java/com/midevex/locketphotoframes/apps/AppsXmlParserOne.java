/*
 * Downloads a feed with URL.openStream and walks it with a pull parser; parse is shared with
 * AppsXmlParserTwo, which passes a different target list. Items gather in a local list and are
 * appended only after the whole document is read, so a network or parse failure leaves the target
 * unchanged and the exception reaches the caller. The call blocks on the network, and Android
 * rejects network access on the main thread.
 */
package com.midevex.locketphotoframes.apps;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an app feed (app elements with name, url and image) into MoreAppsActivity.firstApps.
 */
public class AppsXmlParserOne {

    public void parseXmlData(String url) throws Exception {
        parse(url, MoreAppsActivity.firstApps);
    }

    static void parse(String url, List<AppItem> apps) throws Exception {
        List<AppItem> read = new ArrayList<AppItem>();
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // These are not reset between apps, so an app lacking an image element takes the
            // previous app's image, or null for the first.
            String name = null, appUrl = null, image = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.equals("name")) {
                        name = parser.nextText().trim();
                    } else if (tag.equals("url")) {
                        appUrl = parser.nextText().trim();
                    } else if (tag.equals("image")) {
                        image = parser.nextText().trim();
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("app")) {
                    read.add(new AppItem(name, appUrl, image));
                }
            }
        }
        // addAll appends, so parsing into the same list twice repeats every item.
        apps.addAll(read);
    }
}
