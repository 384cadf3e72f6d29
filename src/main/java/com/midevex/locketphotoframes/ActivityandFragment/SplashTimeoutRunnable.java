/*
 * Runnable that calls SplashScreen.splashTimeout, so a handler can post the timeout as one step.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

final class SplashTimeoutRunnable implements Runnable {

    final SplashScreen screen;

    SplashTimeoutRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.splashTimeout();
    }
}
