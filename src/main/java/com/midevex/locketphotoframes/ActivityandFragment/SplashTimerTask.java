/*
 * Counts each splash timer tick on the timer thread, then posts the ad check to the screen's
 * handler.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {

    final SplashScreen screen;

    SplashTimerTask(SplashScreen screen){
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.tickCount++;
        screen.handler.post(new AdCheckRunnable(this));
    }
}
