/*
 * Application startup that registers Crashlytics through Fabric and then initializes the Mobile
 * Ads SDK with the app id from string resources.
 */
package com.midevex.locketphotoframes.classes;

import android.app.Application;

import com.midevex.locketphotoframes.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class Myapplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // Loads the AsyncTask class early on the main thread
        try {
            // Any failure to load the class is ignored, so startup continues.
            Class.forName("android.os.AsyncTask");
        } catch (java.lang.Throwable e) {
        }
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
    }
}
