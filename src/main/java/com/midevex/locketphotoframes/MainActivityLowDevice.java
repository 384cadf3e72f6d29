/*
 * Runs the main screen for older devices and holds it back behind a full-screen interstitial ad
 * when a connection is present. When online, onCreate starts loading the interstitial and a timer
 * that checks it on the main thread every 500 ms behind a progress dialog. initViews then builds
 * the main layout when the ad closes or the wait gives up; when offline it runs straight from
 * onCreate. Once built and online, it loads a banner and starts a background task that fetches two
 * app lists and copies them into public static lists. Screen size and a pulse animation are also
 * published as static fields.
 */
package com.midevex.locketphotoframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.midevex.locketphotoframes.apps.AppItem;
import com.midevex.locketphotoframes.apps.AppRepository;
import com.midevex.locketphotoframes.apps.AppsXmlParserOne;
import com.midevex.locketphotoframes.apps.AppsXmlParserTwo;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.midevex.locketphotoframes.apps.MoreAppsActivity;
import com.flurry.android.FlurryAgent;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("ConstantConditions")
public class MainActivityLowDevice extends Activity implements AdListenerInterface,
        InterstitialAdListener {

    /**
     * Filled from the default display's metrics in onCreate, so they hold values only once an
     * instance has been created.
     */
    public static int screenWidth, screenHeight;
    /**
     * Built in onCreate: it shrinks to 90% over 300 ms, then reverses, and repeats without end, so
     * one full pulse takes 600 ms.
     */
    public static Animation pulseAnimation;
    /**
     * featuredApps holds the first parsed list, otherApps the second, and allApps both in that
     * order; all three are rebuilt each time LoadAppsTask finishes.
     */
    public static ArrayList<AppItem> featuredApps = new ArrayList<AppItem>();
    public static ArrayList<AppItem> otherApps = new ArrayList<AppItem>();
    public static ArrayList<AppItem> allApps = new ArrayList<AppItem>();
    /**
     * Set by the first initViews call and never reset here, so it stays true for later instances
     * too.
     */
    public static boolean viewsReady = false;
    FloatingActionButton fab;
    Interstitial interstitialAd;
    AppRepository moreAppsHelper;
    Timer timer;
    TimerTask timerTask;
    /**
     * Incremented once per timer tick; only the polling runnable reads it, to decide when to stop
     * waiting.
     */
    int tickCount = 0;
    private ConnectionDetector connectionDetector;
    private ProgressDialog progressDialog;
    private Boolean isOnline = false;
    final Handler uiHandler = new Handler();


    /**
     * Configures the layout's banner with publisher and adspace ids from integer resources, then
     * requests an ad; any exception is swallowed, so a failed banner leaves the screen usable.
     */
    private void loadBannerAd() {
        try {
            BannerView banner = (BannerView) findViewById(R.id.banner);
            banner.addAdListener(MainActivityLowDevice.this);
            banner.getAdSettings().setAdDimension(AdDimension.DEFAULT);

            banner.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
            banner.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Banner_AdSpace_id));

            // Auto reload keeps refreshing the banner at the given frequency without further calls
            // from this class.
            banner.setAutoReloadEnabled(true);
            banner.setAutoReloadFrequency(30);
            banner.setLocationUpdateEnabled(false);


            banner.asyncLoadNewBanner();
        } catch (Exception e) {
        }
    }

    /**
     * Must follow setContentView with the main layout, since it looks up the banner and the
     * floating button there; every path that sets that layout calls it right after.
     */
    public void initViews() {
        viewsReady = true;
        if (isOnline) {
            loadBannerAd();
            // doInBackground ignores the argument; offline no load runs, so the static lists keep
            // whatever an earlier load left.
            new LoadAppsTask().execute("");
        }
        fab = (FloatingActionButton) findViewById(R.id.fab1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivityLowDevice.this, FrameActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The task runs on the Timer's own thread, so it only counts and posts the check to uiHandler,
     * which was created on the main thread where the ad and views can be touched.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {
                tickCount++;
                uiHandler.post(new Runnable() {
                    @SuppressWarnings("ResourceType")
                    public void run() {
                        // interstitialAd is set whenever this runs, because startTimer is only
                        // called from onCreate's online branch after the ad is created.
                        if (interstitialAd.isInterstitialReady()) {
                            interstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                // Nulling the timer, here or in onDestroy, makes runnables still
                                // queued from earlier ticks skip this block and the next.
                                timer = null;
                                progressDialog.dismiss();
                            }
                        } else if (tickCount > 14 && timer != null) {
                            // Give up waiting for the interstitial and show the main screen
                            timer.cancel();
                            timer = null;
                            progressDialog.dismiss();
                            // Ticks fire at 0, 500, 1000 ms and so on, so the fifteenth tick,
                            // which makes tickCount 15, runs at about 7000 ms and shows the main
                            // screen if the ad is still not ready.
                            setContentView(R.layout.activity_main_low_device);
                            initViews();
                            tickCount = 0;
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        moreAppsHelper = new AppRepository(this);
        connectionDetector = new ConnectionDetector(this);
        isOnline = connectionDetector.isConnectingToInternet();

        // Offline, no interstitial is made and no timer runs, so the main layout appears at once.
        if (isOnline) {
            interstitialAd = new Interstitial(getApplicationContext());
            interstitialAd.setInterstitialAdListener(this);
            interstitialAd.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
            interstitialAd.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Interstitial_AdSpace_id));
            interstitialAd.asyncLoadNewBanner();
            startTimer();
        } else {
            setContentView(R.layout.activity_main_low_device);
            initViews();
        }

        // Pivots of 0.5 relative to the view keep the shrink centred on it.
        pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

        try {
            // Throwable is caught so a failure in analytics setup cannot stop the activity from
            // starting.
            FlurryAgent.init(this, getString(R.string.Flurry_id));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onFailedToLoadAd() {

    }

    @Override
    public void onReadyToShow() {

    }

    @Override
    public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface
            receivedBannerInterface) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session opened here is closed in onStop.
        FlurryAgent.onStartSession(this, getString(R.string.Flurry_id));
    }


    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A wait still running ends with the activity, with its progress dialog.
        if (timer != null) {
            timer.cancel();
            timer = null;
            progressDialog.dismiss();
        }
    }

    @Override
    public void onWillClose() {
        // Called as the interstitial closes; after a shown ad this is where the main layout is
        // first built.
        setContentView(R.layout.activity_main_low_device);
        initViews();
    }

    @Override
    public void onWillOpenLandingPage() {

    }

    @Override
    public void onWillShow() {

    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until the ad shows, the wait gives
     * up or onDestroy dismisses it.
     */
    public void startTimer() {
        progressDialog = ProgressDialog.show(this, null, "Ads Loading Please wait..", false, false);
        timer = new Timer();
        initializeTimerTask();
        // The first tick runs immediately, then one every 500 ms.
        timer.schedule(timerTask, 0, 500);
    }

    /**
     * Fetches the two app lists off the main thread, then copies them into this activity's static
     * lists in onPostExecute on the main thread.
     */
    class LoadAppsTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... uri) {
            try {
                // The parsers append to these shared lists, so an earlier load's apps are dropped
                // first.
                MoreAppsActivity.firstApps.clear();
                MoreAppsActivity.secondApps.clear();
                new AppsXmlParserOne().parseXmlData("http://moreapps.example/pf1.xml");

                new AppsXmlParserTwo().parseXmlData("http://moreapps.example/pf2.xml");
            } catch (Exception e) {
                // onPostExecute does not look at this value; it copies whatever the lists hold at
                // that point.
                return false;
            }
            return true;

        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);

            try {
                // The lists are static, so each is rebuilt rather than added to when the activity is
                // created again.
                featuredApps.clear();
                otherApps.clear();
                featuredApps.addAll(MoreAppsActivity.firstApps);
                otherApps.addAll(MoreAppsActivity.secondApps);

                if (allApps != null) {
                    allApps.clear();
                }

                // allApps gets the first list and then the second, so its items run in that order.
                allApps.addAll(MoreAppsActivity.firstApps);
                allApps.addAll(MoreAppsActivity.secondApps);
            } catch (Exception ignored) {
            }
        }
    }
}
