/*
 * Exercises the Frames tab of MainActivity's home screen: a 30-cell RecyclerView grid where some
 * frames carry a lock overlay, taps that open EditingActivity, and unlocks earned by a rewarded
 * video and kept in SharedPreferences. Each test builds the home screen with home(), then uses
 * tap() and locked() to scroll a position into view and touch or inspect its cell. Both helpers
 * advance the looper 200 ms around each step, so layout and click handlers have run. The reward
 * switch on RewardedVideoAd is static, so tearDown turns it off again.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.TestSupport;
import com.midevex.locketphotoframes.classes.EditorState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import example.feeds.FeedServer;

/** The Frames tab of the home screen: the grid, the locks and their unlocking by a rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class FramesTabTest {

    @Before
    public void setUp() {
        // Granting storage access keeps MainActivity off its refused-permission path, which would
        // open a dialog of its own.
        FeedServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        RewardedVideoAd.grantRewardsForTesting(false);
    }

    static void idle() {
        // Advances the main looper clock 200 ms, running every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * The preferences file named after the package, where the unlock flags checked below are
     * stored.
     */
    static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** A finger tap on the list's cell at position, through the list's touch listeners. */
    static View tap(RecyclerView list, int position) {
        // Scrolling first makes sure the cell has a view; findViewByPosition returns null for a
        // position that is not laid out, and the centre calculation would throw.
        list.scrollToPosition(position);
        idle();
        View cell = list.getLayoutManager().findViewByPosition(position);
        // The centre of the cell in the list's own coordinates, since getLeft and getTop are
        // relative to the parent.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN then an UP 20 ms later at the same point, with no movement, reads as a tap rather
        // than a scroll or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return cell;
    }

    static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return home;
    }

    static RecyclerView grid(MainActivity home) {
        return home.findViewById(R.id.recycler_view);
    }

    /**
     * A cell counts as locked when its whitespace_rel overlay is VISIBLE; like tap, it scrolls
     * first so the view exists.
     */
    static boolean locked(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.whitespace_rel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thirtyFramesLockedOnesOverlaidAndAFreeOneOpensTheEditor() {
        // Offline, no reward flow can start.
        TestSupport.offline();
        MainActivity home = home().get();
        RecyclerView list = grid(home);
        assertEquals(30, list.getAdapter().getItemCount());
        // The loop checks that, for every frame, the flag in EditorState.photoList equals whether
        // its index is listed in EditorState.gridSizes.
        for (int i = 0; i < 30; i++) {
            assertEquals("frame " + i, EditorState.photoList.get(i), java.util.Arrays.asList(EditorState.gridSizes).contains(i));
        }
        // Frame 3 shows the overlay and frame 2 does not.
        assertTrue(locked(list, 3));
        assertFalse(locked(list, 2));
        // Tapping a free frame starts EditingActivity and records the position in the static
        // selectedFramePosition.
        tap(list, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, EditorState.selectedFramePosition);
    }

    @Test
    public void aLockedFrameOfflineShowsTheNoInternetDialogAndStaysLocked() {
        TestSupport.offline();
        // Offline, a tap on a locked frame shows an alert instead of starting anything, and
        // dismissing it leaves the lock in place.
        MainActivity home = home().get();
        tap(grid(home), 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection please try again later.", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(locked(grid(home), 3));
    }

    @Test
    public void onlineOnlyAGrantedRewardUnlocksTheFrameAndTheUnlockIsKept() {
        // Online but with rewards not granted, a tap on locked frame 3 changes nothing: the
        // overlay stays, no key is stored and nothing starts.
        MainActivity home = home().get();
        tap(grid(home), 3);
        assertTrue(locked(grid(home), 3));
        assertFalse(prefs().contains("frame4"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once rewards are granted, the same kind of tap unlocks frame 11 within the tap's idle.
        RewardedVideoAd.grantRewardsForTesting(true);
        tap(grid(home), 11);
        assertFalse(locked(grid(home), 11));
        // the lock is stored under the name of its place in gridSizes, and only that one
        assertFalse(prefs().getBoolean("frame12", true));
        // Counting keys with the frame prefix catches any extra unlock written for another place.
        assertEquals(1, prefs().getAll().keySet().stream().filter(k -> k.startsWith("frame")).count());

        // A fresh home screen reads the stored flag, so 11 stays unlocked while frame 15 keeps its
        // overlay, and tapping 11 now goes straight to the editor.
        MainActivity again = home().get();
        assertFalse(locked(grid(again), 11));
        assertTrue(locked(grid(again), 15));
        tap(grid(again), 11);
        assertEquals(EditingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
