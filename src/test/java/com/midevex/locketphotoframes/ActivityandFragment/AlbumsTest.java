/*
 * Robolectric tests for the album screen, which lists pictures saved in the Locket Photo Frames
 * folder on external storage. Each test writes empty files into that folder, opens the activity
 * and idles the main looper, so the grid has loaded before its children are counted. The tests
 * check which files are listed and that a tap opens FinalScreenActivity for that picture. They
 * also check that a deletion there shrinks the grid on return, and that the toolbar's button
 * closes an empty album.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * Creates an empty file in the folder, making the folder first if needed, and returns it so
     * tests can compare paths.
     */
    static File save(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Locket Photo Frames");
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    AlbumsActivity open() {
        AlbumsActivity activity = Robolectric.buildActivity(AlbumsActivity.class).setup().get();
        // Runs posted work so the grid's adapter and layout are complete before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridListsSavedPicturesAndTapOpensFinalScreen() throws Exception {
        File one = save("Image-010125_120000.jpg");
        File two = save("Image-010125_120001.jpg");
        // A file that the grid is expected to leave out, which is why the grid shows two children
        // and not three.
        save("notes.txt");
        AlbumsActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.album_grid);
        assertEquals(2, grid.getChildCount());
        // The paths are compared as sets because the test does not depend on the listing order.
        assertEquals(new HashSet<>(Arrays.asList(one.getAbsolutePath(), two.getAbsolutePath())),
                new HashSet<>(AlbumsActivity.selectedPaths));

        FramesTabTest.tap(grid, 1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(35, started.requestCode);
        assertEquals(FinalScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        // The extra must name the tapped picture, which is entry 1 of selectedPaths.
        assertEquals(AlbumsActivity.selectedPaths.get(1), started.intent.getStringExtra("final_image_path"));
    }

    @Test
    public void gridFollowsDeletionOnReturn() throws Exception {
        save("Image-010125_120000.jpg");
        save("Image-010125_120001.jpg");
        AlbumsActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.album_grid);
        FramesTabTest.tap(grid, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();

        FinalScreenActivity finalScreen = Robolectric.buildActivity(FinalScreenActivity.class, started.intent).setup().get();
        finalScreen.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The result comes back as RESULT_CANCELED, so the shrinking grid shows that the album
        // refreshes on return whatever the result code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
        assertEquals(1, AlbumsActivity.selectedPaths.size());
    }

    @Test
    public void emptyBeforeAnySaveAndBackCloses() {
        AlbumsActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.album_grid);
        assertEquals(0, grid.getAdapter().getItemCount());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar_albums);
        // The navigation button is found by its type among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
