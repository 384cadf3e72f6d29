/*
 * Runs on the splash handler after each timer tick and makes one of three choices: show the loaded
 * interstitial, give up and leave the splash screen, or wait for the next tick. Both the ad path
 * and the give-up path stop the timer.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

// Shows the interstitial once loaded; gives up after 15 ticks and leaves the splash screen.
final class AdCheckRunnable implements Runnable {

    final SplashTimerTask timerTask;

    AdCheckRunnable(SplashTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public final void run() {
        if (SplashScreen.interstitialAd.isLoaded()) {
            SplashScreen.interstitialAd.show();
            // The timer is set to null once cancelled, so a later check on this path skips the
            // cancel calls.
            if (timerTask.screen.timer != null) {
                timerTask.screen.timer.cancel();
                timerTask.screen.timer = null;
                timerTask.screen.timerTask.cancel();
            }
        } else if (timerTask.screen.tickCount > 14) {
            // tickCount is incremented before this runnable is posted, so this branch first runs
            // on the 15th tick, because 15 > 14.
            Log.e("splash", "hello world else if" + timerTask.screen.tickCount);
            if (timerTask.screen.timer != null) {
                timerTask.screen.timer.cancel();
                timerTask.screen.timer = null;
                timerTask.screen.timerTask.cancel();
            }
            // splashTimeout is called only on this give-up path; the ad-shown path does not call
            // it here.
            timerTask.screen.splashTimeout();
        } else {
            Log.e("splash", "hello world else else" + timerTask.screen.tickCount);
        }
    }
}
