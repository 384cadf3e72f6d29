/*
 * run launches the package's launcher intent, then loops on real time. Every 100 ms it sleeps,
 * advances the main looper 100 ms and takes the next intent the app started. An explicit intent
 * gets a screenshot of the current screen, which is torn down if it was finishing, before the new
 * activity is shown and the quiet timer restarts. Implicit intents are only printed. The loop ends
 * once SETTLE_MILLIS pass with no new screen, and a last screenshot is taken; shots numbers the
 * files in the order they were taken.
 */
package com.midevex.locketphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import example.feeds.FeedServer;

/**
 * The app's host, run by the README's start command (not a test: its name keeps it out of
 * `mvn test`). It starts the launcher activity under Robolectric through the real manifest, with
 * the feed stand-in serving on this machine, starts each screen the app asks for, prints which
 * activity is showing and saves a screenshot of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** How long a screen may stay without starting another before the run ends. */
    private static final long SETTLE_MILLIS = 10000;

    private int shots;

    @Test
    public void run() throws Exception {
        FeedServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = show(intent);
        long quietSince = System.currentTimeMillis();
        // Wall-clock time bounds the loop and Thread.sleep gives other threads real time, while
        // the looper is driven in matching 100 ms steps.
        while (System.currentTimeMillis() - quietSince < SETTLE_MILLIS) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // show needs a component class name, so an intent without one is only logged.
            if (next.getComponent() == null) {
                System.out.println("The app asked the system for: " + next);
                continue;
            }
            screenshot(controller.get());
            // Only a finishing screen is destroyed; any other stays created while the variable
            // moves on to the new controller.
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
            }
            controller = show(next);
            quietSince = System.currentTimeMillis();
        }
        screenshot(controller.get());
    }

    private ActivityController<? extends Activity> show(Intent intent) throws Exception {
        // The class named by the intent's component is loaded, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Showing: " + type.getName());
        screenshot(controller.get());
        return controller;
    }

    private void screenshot(Activity activity) throws Exception {
        // Drains due main-thread work so the drawing reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Draws the whole decor view at its laid-out size; native graphics mode makes the canvas
        // hold real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names are ++shots in two digits plus the simple class name, so the third shot of
        // MainActivity is 03-MainActivity.png.
        File file = new File(String.format("target/screens/%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
