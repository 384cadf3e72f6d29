/*
 * Robolectric tests that drive the older app's splash, drawer home, low-device home, more-apps and
 * all-apps screens, checking which screen or store address each tap opens and which feed rows
 * appear. FeedServer.start runs once for the class, and the assertions on app names depend on the
 * feed data it provides. MoreAppsActivity's static lists are emptied before every test. Waiting
 * goes through TestSupport.waitFor, which sleeps real time and advances the paused main looper, so
 * both background feed loads and delayed handler posts make progress. Results are read through
 * TestSupport.started, which skips permission requests.
 */
package com.midevex.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.midevex.locketphotoframes.TestSupport.offline;
import static com.midevex.locketphotoframes.TestSupport.started;
import static com.midevex.locketphotoframes.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midevex.locketphotoframes.apps.AllAppsActivity;
import com.midevex.locketphotoframes.apps.AppCache;
import com.midevex.locketphotoframes.apps.MoreAppsActivity;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import example.feeds.FeedServer;

/** The older version's splash, drawer home, low-device home and more-apps screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderHomeScreensTest {

    /**
     * Runs once, before the first test of the class, so every test sees the same feed source.
     */
    @BeforeClass
    public static void feeds() {
        FeedServer.start();
    }

    /**
     * The lists are static and outlive a single test, so leftover rows could otherwise satisfy a
     * later size wait or row check.
     */
    @Before
    public void emptyFeedLists() {
        MoreAppsActivity.firstApps.clear();
        MoreAppsActivity.secondApps.clear();
    }

    /**
     * getChildAt counts only rows the ListView has laid out, so the row must be on screen, and the
     * name is read from that row's textView2_1.
     */
    static String rowName(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView2_1)).getText().toString();
    }

    @Test
    public void splashOpensMainActivityAfterFourSeconds() {
        // setup() runs create through resume, which queues the splash's delayed start on the main
        // looper.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 3900 ms of looper time is just short of the delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(started(splash));
        // Another 100 ms brings the total to 4000 ms, which fires the delayed start, and the
        // splash finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineHomeAnswersTheDrawerWithTheNoInternetDialogAndItsFabOpensTheLockets() {
        // Clearing the active network makes the home take its no-connection branch from the start.
        offline();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.left_drawer);
        // The drawer has seven entries, so position 6 is the last one.
        assertEquals(7, drawer.getAdapter().getCount());
        drawer.performItemClick(drawer.getChildAt(6), 6, 6);
        assertEquals("Sorry No Internet Connection please try again later",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Offline, the last entry shows only the dialog and starts nothing.
        assertNull(started(home));

        home.findViewById(R.id.fab).performClick();
        assertEquals(FrameActivity.class.getName(), started(home));
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Rate us", menu.findItem(R.id.action_rate_us).getTitle().toString());
        // Called directly because a Robolectric toolbar menu item is not clicked through the view.
        home.onOptionsItemSelected(menu.findItem(R.id.action_more));
        // The store search intent has no component, so started returns its data string.
        assertEquals("market://search?q=pub:Sample+Publisher", started(home));
    }

    @Test
    public void drawerEntryOpensMoreAppsOnThatCategoryWithBothListsFromTheFeed() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // online the home waits for the interstitial: 14 ticks, then builds the drawer
        waitFor(() -> home.findViewById(R.id.left_drawer) != null, 12000);
        // secondAppList is static in MainActivity, and reaching 8 entries shows that the feed load
        // has finished.
        waitFor(() -> MainActivity.secondAppList.size() == 8, 5000);
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Online, the same last entry opens this app's store page instead of the dialog.
        drawer.performItemClick(drawer.getChildAt(6), 6, 6);
        assertEquals("market://details?id=com.midevex.locketphotoframes", started(home));
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        // Intents addressed by action or data, such as the store page above, have no component,
        // and the loop skips them to reach the first screen intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(MoreAppsActivity.class.getName(), next.getComponent().getClassName());

        // Passing the captured intent opens the more-apps screen on the category that the drawer
        // entry chose.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, next).setup().get();
        ListView first = more.findViewById(R.id.recycler_view1);
        ListView second = more.findViewById(R.id.recycler_view2);
        // Four rows in the second list show that the category's feed has arrived and been bound.
        waitFor(() -> second.getChildCount() == 4, 5000);
        assertEquals("Photo Frames", ((Spinner) more.findViewById(R.id.moreapps_spinner)).getSelectedItem());
        // Drawer position 1 lands on currentCategory 3, with both the spinner and the title
        // showing Photo Frames.
        assertEquals(3, AppCache.currentCategory);
        assertEquals("Photo Frames", ((TextView) more.findViewById(R.id.activity_Name)).getText().toString());
        assertEquals("Photo Frame A 1", rowName(first, 0));
        assertEquals("Photo Frame B 4", rowName(second, 3));
    }

    @Test
    public void moreAppsSwitchesCategoryOpensRowsAndTheStoreAndShowsTheIcons() throws Exception {
        // Set before create, so onCreate opens on it; selectedCategory 2 gives Tools and
        // currentCategory 1, so the two fields do not number categories the same way.
        AppCache.selectedCategory = 2;
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        ListView first = more.findViewById(R.id.recycler_view1);
        ListView second = more.findViewById(R.id.recycler_view2);
        TextView title = more.findViewById(R.id.activity_Name);
        waitFor(() -> second.getChildCount() == 4, 5000);
        assertEquals("Tools", title.getText().toString());
        assertEquals("Tool B 1", rowName(first, 0));
        assertEquals(1, AppCache.currentCategory);

        ((Spinner) more.findViewById(R.id.moreapps_spinner)).setSelection(5);
        // The title changes before the new feed arrives, so the test waits on both the title and
        // the four rows of secondApps.
        waitFor(() -> "More Apps".equals(title.getText().toString()) && MoreAppsActivity.secondApps.size() == 4, 5000);
        // Runs the main-thread work still pending, so the ListViews rebind their rows to the new
        // category.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Catalog App 1", rowName(first, 0));
        assertEquals("Catalog App 5", rowName(second, 0));
        // Tapping the play area of a row opens that app's own URL from secondApps.
        second.getChildAt(0).findViewById(R.id.play_ReltiveLay).performClick();
        assertEquals(MoreAppsActivity.secondApps.get(0).getAppUrl(), started(more));
        more.findViewById(R.id.More).performClick();
        assertEquals("market://search?q=pub:Sample+Publisher", started(more));

        // The path is relative to the test's working directory. Icons load asynchronously, so the
        // test waits until the centre pixel of the shown drawable matches the centre of the file's
        // image.
        Bitmap icon = BitmapFactory.decodeStream(new FileInputStream("stubs/feeds/catalog.example/icons/app1.png"));
        ImageView shown = first.getChildAt(0).findViewById(R.id.grid_image);
        waitFor(() -> centre(shown.getDrawable()) == icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), 5000);
    }

    @Test
    public void moreAppsChosenWhileAnotherCategoryLoadsShowsAndKeepsOnlyItsOwnApps() {
        // AsyncTask work queues in this executor until runAll, so the test decides when each load
        // runs relative to the spinner change.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        AppCache.selectedCategory = 3;
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Lets the Photo Suits load be queued without running it.
        shadowOf(Looper.getMainLooper()).idle();
        // Games is chosen while Photo Suits is still loading
        ((Spinner) more.findViewById(R.id.moreapps_spinner)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Both queued loads complete at once, and the idle that follows delivers their results on
        // the main thread in one pass.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Games", ((TextView) more.findViewById(R.id.activity_Name)).getText().toString());
        assertEquals("Game A 1", rowName(more.findViewById(R.id.recycler_view1), 0));
        // Both Games caches hold their 8 apps, and the late Photo Suits result has not replaced
        // the Games rows.
        assertEquals(8, AppCache.firstGameApps.size());
        assertEquals(8, AppCache.secondGameApps.size());
    }

    /**
     * Reads the middle pixel of the bitmap; the drawable must be a BitmapDrawable or the cast
     * throws.
     */
    static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void lowDeviceHomeFabOpensTheLockets() {
        // Offline, the screen is built without the wait, so fab1 works straight after setup.
        offline();
        MainActivityLowDevice home = Robolectric.buildActivity(MainActivityLowDevice.class).setup().get();
        home.findViewById(R.id.fab1).performClick();
        assertEquals(FrameActivity.class.getName(), started(home));
    }

    @Test
    public void lowDeviceHomeOnlineListsTheFeedAppsOnceEachTimeAndADestroyEndsItsWait() throws Exception {
        // Two full runs: allApps is cleared each time and must reach exactly 16, not 32, so one
        // creation lists the feed once.
        for (int run = 0; run < 2; run++) {
            MainActivityLowDevice.allApps.clear();
            Robolectric.buildActivity(MainActivityLowDevice.class).setup();
            // online it waits for the interstitial: 15 ticks, then builds the screen and loads the feeds
            waitFor(() -> MainActivityLowDevice.allApps.size() == 16, 12000);
            // featuredApps is not cleared between runs yet stays at 8, so each creation replaces
            // it instead of appending to it.
            assertEquals(8, MainActivityLowDevice.featuredApps.size());
        }
        // A third screen, still in its wait, has its wait dialog as the latest dialog; destroying
        // the screen must dismiss that dialog.
        ActivityController<MainActivityLowDevice> waiting = Robolectric.buildActivity(MainActivityLowDevice.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        waiting.destroy();
        assertFalse(wait.isShowing());
    }

    @Test
    public void allAppsScreenOpens() {
        // A smoke check: the screen builds through resume without finishing itself, and its window
        // is visible.
        Activity all = Robolectric.buildActivity(AllAppsActivity.class).setup().get();
        assertFalse(all.isFinishing());
        assertEquals(View.VISIBLE, all.getWindow().getDecorView().getVisibility());
    }
}
