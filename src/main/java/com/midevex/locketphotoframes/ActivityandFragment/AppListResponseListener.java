/*
 * Turns an XML feed response into AppInfo entries and stores them in the list for the current step
 * of MainActivity's feed chain. The text is parsed with a DOM builder, each app element becomes
 * one AppInfo, and the result passes through MainActivity.loadUndowloadedApp before being stored.
 * MainActivity.loadAttempt is the shared step counter: for steps 0 and 1 this listener advances it
 * and issues the next Volley request, and step 2 ends the chain.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.android.volley.Response;
import com.midevex.locketphotoframes.classes.AppInfo;

/**
 * Handles one feed response. MainActivity.loadAttempt picks the fields to read and the list to
 * fill: 0 fills appList, 1 fills updateAppsList, and 2 fills newAppsList.
 */
final class AppListResponseListener implements Response.Listener<String> {
    AppListResponseListener() {
    }

    @Override
    public final void onResponse(String response) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // External entities are never fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            InputSource src = new InputSource();
            src.setCharacterStream(new StringReader(response));
            // Collects every app element anywhere in the document, in document order; a response
            // with none gives an empty list.
            NodeList myNodeList = builder.parse(src).getElementsByTagName("app");
            ArrayList<AppInfo> arrayList = new ArrayList<>();
            arrayList.clear();
            int size;
            int i;
            // Steps 0 and 1 read three child values; step 2 also reads label.
            if (MainActivity.loadAttempt < 2) {
                for (i = 0, size = myNodeList.getLength(); i < size; i++) {
                    Element appElement = (Element) myNodeList.item(i);
                    AppInfo myAppInfo = new AppInfo();
                    myAppInfo.setAppName(MainActivity.getNode("name", appElement));
                    myAppInfo.setAppUrl(MainActivity.getNode("url", appElement));
                    myAppInfo.setImgUrl(MainActivity.getNode("image", appElement));
                    arrayList.add(myAppInfo);
                }
            } else {
                for (i = 0, size = myNodeList.getLength(); i < size; i++) {
                    Element appElement = (Element) myNodeList.item(i);
                    AppInfo myAppInfo = new AppInfo();
                    myAppInfo.setAppName(MainActivity.getNode("name", appElement));
                    myAppInfo.setAppUrl(MainActivity.getNode("url", appElement));
                    myAppInfo.setImgUrl(MainActivity.getNode("image", appElement));
                    myAppInfo.setAppLable(MainActivity.getNode("label", appElement));
                    arrayList.add(myAppInfo);
                }
            }
            ArrayList<AppInfo> undownloadedApps = MainActivity.loadUndowloadedApp(arrayList);
            // Each handled response requests the next feed.
            switch (MainActivity.loadAttempt) {
                case 0:
                    // With fewer than four filtered entries the full parsed list is used instead:
                    // for example, 3 filtered out of 10 parsed puts all 10 into appList. Either
                    // way entries are appended and appList is not cleared first.
                    if (undownloadedApps.size() >= 4) {
                        MainActivity.appList.addAll(undownloadedApps);
                    } else {
                        MainActivity.appList.addAll(arrayList);
                    }
                    // The counter is raised before the request is sent, so that response is routed
                    // to the next case.
                    MainActivity.loadAttempt++;
                    MainActivity.xmlParsingUsingVolley(MainActivity.newAppsUrl);
                    // Returns so the first feed's result stays out of updateAppsList and newAppsList.
                    return;
                case 1:
                    MainActivity.loadAttempt++;
                    // Clearing first means the list holds only this response's entries.
                    com.midevex.locketphotoframes.classes.EditorState.updateAppsList.clear();
                    com.midevex.locketphotoframes.classes.EditorState.updateAppsList.addAll(undownloadedApps);
                    MainActivity.xmlParsingUsingVolley(MainActivity.updateUrl);
                    break;
                case 2:
                    com.midevex.locketphotoframes.classes.EditorState.newAppsList.clear();
                    com.midevex.locketphotoframes.classes.EditorState.newAppsList.addAll(undownloadedApps);
                    break;
            }
        } catch (Exception e) {
            // A parse failure or bad cast lands here: loadAttempt is not advanced and no further
            // request is sent.
            e.printStackTrace();
        }
    }
}
