/*
 * Shared helpers for the Robolectric tests: polling while the app's threads run, reading the
 * screen or address an activity opened, resetting FileProvider's folder cache, and cutting the
 * network. All of them act on Robolectric shadows of the running application.
 */
package com.midevex.locketphotoframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: waiting on the app's threads, the screen it opened, going offline. */
public final class TestSupport {

    /**
     * Each failed check sleeps 50 ms of real time for the background threads, then advances the
     * main looper by 50 ms so posted and delayed tasks run. For example, 12000 allows about 240
     * rounds before the "timed out" assertion fails.
     */
    public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next screen or address the activity opened, past the permission requests. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The app's permission requests come before the screens it opens, so they are dropped
        // here.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        // A screen intent gives its class name; a store or web intent gives its data string
        // instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /**
     * FileProvider keeps the folders it serves from its first use in the process; a device's stay
     * put, the host's move to a new temporary folder with each test, so each test starts afresh.
     */
    public static void freshFileProvider() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no field with this
        // name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
