/*
 * Drives the final screen under Robolectric against one real JPEG that is written before each
 * test. It checks the shown image, the share grid built from the package manager's matches for
 * image sends, the delete confirmation dialog and the polled more-apps list. saveImage writes the
 * file and registers its path with AlbumsActivity. open launches the activity with that path as an
 * extra and drains the main looper. clearFeed empties the static EditorState.newAppsList, so
 * entries from one test never reach the next.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.TestSupport;
import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.EditorState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FinalScreenTest {

    /**
     * The JPEG under test; it is rewritten before every test, and the confirmed-delete test
     * expects it gone afterwards.
     */
    File saved;

    @Before
    public void saveImage() throws Exception {
        // The folder and file names must match the path suffix the share test expects inside the
        // provider URI, so renaming either breaks that assertion.
        File folder = new File(Environment.getExternalStorageDirectory(), "Locket Photo Frames");
        folder.mkdirs();
        saved = new File(folder, "Image-010125_120000.jpg");
        FileOutputStream out = new FileOutputStream(saved);
        // A 40x30 bitmap, so the width check of 40 in the share test proves the screen decoded
        // this very file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // selectedPaths is static and outlives each test, so it is cleared before this file's path
        // is registered; otherwise the cancel test's contains check could pass on a path left over
        // from an earlier run.
        AlbumsActivity.selectedPaths.clear();
        AlbumsActivity.update(saved.getAbsolutePath(), false);
    }

    @After
    public void clearFeed() {
        // The more-apps tests fill this static list, so it is emptied after every test.
        EditorState.newAppsList.clear();
    }

    /**
     * Launches through create, start and resume with the saved path under final_image_path. It
     * then runs main-thread tasks that are due now but not delayed ones, which is why the polling
     * test advances the clock itself.
     */
    FinalScreenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalScreenActivity.class);
        intent.putExtra("final_image_path", saved.getAbsolutePath());
        FinalScreenActivity activity = Robolectric.buildActivity(FinalScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsSavedImageAndSharesItToChosenApp() {
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "WhatsApp";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.whatsapp";
        chat.activityInfo.name = "com.whatsapp.Share";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.whatsapp";
        // Registered before open() because the share grid is filled when the activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), chat);

        FinalScreenActivity activity = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.final_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        ViewGroup shareGrid = activity.findViewById(R.id.share_grid);
        // Two cells: the one registered app followed by a trailing More cell.
        assertEquals(2, shareGrid.getChildCount());
        TextView name = shareGrid.getChildAt(0).findViewById(R.id.appnametv);
        assertEquals("WhatsApp", name.getText().toString());
        // The name is tinted with a fixed colour for this package rather than left at the default
        // text colour.
        assertEquals(Color.parseColor("#25D366"), name.getCurrentTextColor());
        assertEquals("More", ((TextView) shareGrid.getChildAt(1).findViewById(R.id.appnametv)).getText().toString());

        // The click goes on the icon, not the cell. It starts a chooser wrapping a send intent
        // pinned to the chosen package, whose stream is a content URI under the app's provider
        // authority ending in the saved file's path.
        shareGrid.getChildAt(0).findViewById(R.id.shareicon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.midevex.locketphotoframes.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Locket Photo Frames/Image-010125_120000.jpg"));
    }

    @Test
    public void deleteConfirmedRemovesFileAndAlbumEntry() {
        // A confirmed delete must remove the file from storage, drop its path from the album
        // selection and finish the screen.
        FinalScreenActivity activity = open();
        activity.findViewById(R.id.delete).performClick();
        // The latest dialog is the confirmation opened by the click; btn_yes and btn_no are ids in
        // its layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(saved.exists());
        assertFalse(AlbumsActivity.selectedPaths.contains(saved.getAbsolutePath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteCancelledKeepsFile() {
        // Cancelling only dismisses the dialog: the file, the album entry and the activity all
        // stay.
        FinalScreenActivity activity = open();
        activity.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(saved.exists());
        assertTrue(AlbumsActivity.selectedPaths.contains(saved.getAbsolutePath()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds a feed entry whose label and install URL both end in the given name, so the click
     * test can tell which row opened which page.
     */
    static AppInfo app(String name) {
        AppInfo app = new AppInfo();
        app.setAppName(name);
        app.setAppLable(name + " label");
        app.setAppUrl("https://play.google.com/store/apps/details?id=example." + name);
        app.setImgUrl("/no/icon.png");
        return app;
    }

    @Test
    public void moreAppsListFillsFromThirdFeedAndOpensAppPage() {
        FinalScreenActivity activity = open();
        RecyclerView appGrid = activity.findViewById(R.id.app_grid);
        // The more-apps grid starts GONE while the feed list is empty.
        assertEquals(View.GONE, appGrid.getVisibility());

        // The feed arrives while the screen polls.
        EditorState.newAppsList.add(app("one"));
        EditorState.newAppsList.add(app("two"));
        // Advancing the clock two seconds runs the screen's delayed poll, which finds the two
        // entries, shows the grid and sets the heading; a plain idle() would not run a delayed
        // task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, appGrid.getVisibility());
        assertEquals("More Apps [Ads]:-", ((TextView) activity.findViewById(R.id.more_apps_text)).getText().toString());
        assertEquals(2, appGrid.getAdapter().getItemCount());

        // getChildAt(0) has a row only because the RecyclerView laid out during the idle above.
        View row = appGrid.getChildAt(0);
        assertEquals("one", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        // The install button opens the entry's app URL with ACTION_VIEW; for entry "one" that is
        // the URL ending in example.one.
        row.findViewById(R.id.install_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.one", view.getDataString());
    }

    @Test
    public void moreAppsListStaysHiddenOffline() {
        // After TestSupport.offline() the list stays hidden, even though the feed already has an
        // entry before the screen opens and two seconds of polls pass.
        TestSupport.offline();
        EditorState.newAppsList.add(app("one"));
        FinalScreenActivity activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.app_grid).getVisibility());
    }
}
