/*
 * Shows the splash layout and then moves on to MainActivity through splashTimeout, which also
 * finishes the splash so back does not return to it. When online, it starts loading an entry
 * interstitial ad, schedules SplashTimerTask every 500 ms and attaches SplashInterstitialListener.
 * When offline, it posts SplashTimeoutRunnable to run after 2 seconds. The back button is ignored
 * throughout. The screen size is stored in public static fields.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    boolean isOnline;

    /**
     * Public and static, so the ad object outlives this activity and other classes can reach it.
     */
    public static InterstitialAd interstitialAd;

    public static int screenWidth , screenHeight;

    /**
     * Created on the main thread, so runnables posted to it run there. Timer callbacks, by
     * contrast, run on the Timer's own background thread.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    int tickCount = 0;

    /**
     * Every call starts MainActivity again, so the callers must make sure it runs only once.
     */
    void splashTimeout() {

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void initializeTimerTask() {

        timerTask = new SplashTimerTask(this);
    }

    /**
     * The body is empty and super is not called, so back cannot close the splash before it moves
     * on.
     */
    @Override
    public void onBackPressed ()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Read in pixels from the resource display metrics, before the layout is set.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        try {


            setContentView(R.layout.splashlayout);

            connectionDetector = new ConnectionDetector(SplashScreen.this);
            isOnline = connectionDetector.isConnectingToInternet();

            if(isOnline){

                interstitialAd  = new InterstitialAd(this);
                interstitialAd.setAdUnitId( getResources().getString( R.string.Interstitial_Ad_id_entry ) );

                try{
                    // Create ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Begin loading your interstitial.
                    interstitialAd.loadAd(adRequest);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The timer starts before the ad listener is attached, so the first tick, with a
                // delay of 0, can run before the listener is in place.
                startTimer();
                interstitialAd.setAdListener(new SplashInterstitialListener(this));
            }else {
                new Handler().postDelayed(new SplashTimeoutRunnable(this) , 2000);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Each call makes a new Timer and a new task. A delay of 0 and a period of 500 runs the task
     * at once and then every half second until the timer is cancelled.
     */
    public void startTimer() {

        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 0, 500);

    }

}
