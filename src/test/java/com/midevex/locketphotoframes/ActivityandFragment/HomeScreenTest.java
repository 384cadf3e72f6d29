/*
 * Covers the splash and home screens against the local feed server. It checks the splash screen's
 * timed hand-off, MainActivity's two tabs and its three app feeds, the Apps tab grid and its retry
 * path, the exit dialog, the options menu, a refused storage permission and the privacy page. The
 * feeds land in static lists: MainActivity.appList, EditorState.updateAppsList and
 * EditorState.newAppsList. The server starts once for the class, but those lists and
 * MoreAppsFragment.retryCount are reset before every test, because activities append to them and a
 * leftover count would shift when retry appears. Tests that need loaded feeds poll with
 * TestSupport.waitFor up to a real-time limit; the rest advance the looper clock.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import static com.midevex.locketphotoframes.TestSupport.offline;
import static com.midevex.locketphotoframes.TestSupport.started;
import static com.midevex.locketphotoframes.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import example.feeds.FeedServer;

/** Launch, home screen, app feeds, apps tab and privacy page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void feeds() {
        FeedServer.start();
    }

    @Before
    public void emptyFeedLists() {
        MainActivity.appList.clear();
        EditorState.updateAppsList.clear();
        EditorState.newAppsList.clear();
        // retryCount is static; starting it at zero is what makes retry appear after exactly
        // fifteen empty polls in the retry test.
        MoreAppsFragment.retryCount = 0;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static MainActivity homeWithFeeds() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the third feed is in when its labels are
        waitFor(() -> EditorState.newAppsList.size() > 0 && ((AppInfo) EditorState.newAppsList.get(0)).getAppLable() != null, 10000);
        return home;
    }

    @Test
    public void offlineLaunchOpensHomeAfterTwoSeconds() {
        offline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(1900);
        assertNull(started(splash));
        idle(100);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void onlineLaunchOpensHomeAfterFifteenTicksWithoutAnAd() throws InterruptedException {
        // Online, the splash counts ticks while no ad shows; after 15 ticks it opens MainActivity
        // and finishes itself.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The one-element array lets the lambda pass back the started name it saw.
        String[] next = new String[1];
        waitFor(() -> (next[0] = started(splash)) != null, 12000);
        assertEquals(MainActivity.class.getName(), next[0]);
        assertEquals(15, splash.tickCount);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheTwoTabsAndLoadsTheThreeFeedsWithoutInstalledApps() throws InterruptedException {
        // One package from the update feed is marked installed before home opens. updateAppsList
        // then holds 7 entries and none points at that package, while appList and newAppsList keep
        // 8 each.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.newapps.two";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        MainActivity home = homeWithFeeds();

        TabLayout tabs = home.findViewById(R.id.tabs);
        // Tab titles live in each tab's custom view, under tabtext.
        assertEquals("Frames", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tabtext)).getText());
        assertEquals("Apps[Ad]", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabtext)).getText());
        assertEquals(8, MainActivity.appList.size());
        assertEquals("http://vendor.example/icons/app1.png", MainActivity.appList.get(0).getImgUrl());
        assertEquals(7, EditorState.updateAppsList.size());
        for (Object app : EditorState.updateAppsList) {
            assertFalse(((AppInfo) app).getAppUrl().endsWith("=com.example.newapps.two"));
        }
        assertEquals(8, EditorState.newAppsList.size());
        assertEquals("New", ((AppInfo) EditorState.newAppsList.get(0)).getAppLable());
    }

    @Test
    public void appsTabShowsTheFeedGridAndATapOpensTheAppPage() throws InterruptedException {
        MainActivity home = homeWithFeeds();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        idle(1000);
        GridView grid = home.findViewById(R.id.gridView1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar1).getVisibility());
        // A click on the third cell opens the URL of updateAppsList's third entry, so the grid is
        // backed by that list and not by appList.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(((AppInfo) EditorState.updateAppsList.get(2)).getAppUrl(), started(home));
    }

    @Test
    public void appsTabShowsRetryAfterFifteenEmptyPollsAndRetryOfflineAsksForInternet() {
        // Offline, the Apps tab polls for a feed that never comes. At 14 s retry is still hidden,
        // and at 15 s it shows together with the network error. Retry while still offline brings
        // the progress bar back and shows a dialog.
        offline();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(14000);
        View retry = home.findViewById(R.id.retry);
        assertEquals(View.GONE, retry.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.net_error).getVisibility());
        retry.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.progressBar1).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backOnlineShowsTheExitDialogWithFourFeedAppsAndBackOfflineFinishes() throws InterruptedException {
        // Online, back opens the exit dialog, whose fourth label is appList entry 3. Tapping the
        // first image opens entry 0's URL.
        MainActivity home = homeWithFeeds();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(MainActivity.appList.get(3).getAppName(), ((TextView) exit.findViewById(R.id.fourthText)).getText());
        exit.findViewById(R.id.firstImage).performClick();
        assertEquals(MainActivity.appList.get(0).getAppUrl(), started(home));
        exit.findViewById(R.id.cancelImage).performClick();
        // Both must be false: cancel closed the dialog and the home screen is still running.
        assertFalse(exit.isShowing() || home.isFinishing());
        home.onBackPressed();
        // The exit image finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitImage).performClick();
        assertTrue(home.isFinishing());

        offline();
        // Offline, back finishes at once.
        MainActivity offlineHome = Robolectric.buildActivity(MainActivity.class).setup().get();
        offlineHome.onBackPressed();
        assertTrue(offlineHome.isFinishing());
    }

    @Test
    public void menuOpensPrivacyAndAlbumAndMoreAppsOfflineAsksForInternet() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem goes through the activity's options-item handling; started reports the
        // next started intent as a class name, or as a data string when there is no component.
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        assertEquals(PrivacyActivity.class.getName(), started(home));
        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        assertEquals("market://search?q=pub:Sample+Publisher", started(home));
        // without a store app the menu leaves the home screen as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        assertNull(started(home));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(home).clickMenuItem(R.id.action_album);
        assertEquals(AlbumsActivity.class.getName(), started(home));

        offline();
        MainActivity offlineHome = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, more apps starts nothing and shows a dialog instead.
        shadowOf(offlineHome).clickMenuItem(R.id.action_moreapps);
        assertNull(started(offlineHome));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedStoragePermissionAsksToOpenTheSettingsOrExit() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission callback is called directly with one denial; its dialog's positive button
        // opens the app's settings page, which started reports as the package URI.
        home.onRequestPermissionsResult(0, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work the button click posted without moving the clock.
        idle(0);
        assertEquals("package:" + home.getPackageName(), started(home));
        // A second denial shows the dialog again, and its negative button finishes the home
        // screen.
        home.onRequestPermissionsResult(0, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPageLoadsOnlineAndToastsOffline() {
        // Online, the WebView loads the privacy page; offline it loads nothing and a toast asks
        // for a connection.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("https://vendor.example/appprivacy.html", shadowOf((WebView) privacy.findViewById(R.id.webvw_show)).getLastLoadedUrl());

        offline();
        PrivacyActivity offlinePrivacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertNull(shadowOf((WebView) offlinePrivacy.findViewById(R.id.webvw_show)).getLastLoadedUrl());
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
