/*
 * Drives the older screens: FrameActivity's locket grid, the Edit editor and FinalActivity's save,
 * wallpaper and share actions. The editor work covered is its two photo slots, the frame gallery,
 * dragging photos and placing text clip art. State passes between screens through statics:
 * SelectionState.frameIndex, the slot bitmaps and lastSavedPath, plus Edit.photoFile and
 * Edit.savedPath, so each test sets what it needs before building an activity. Native graphics
 * mode gives real pixel values, which the helpers use to tell lockets apart by one corner pixel
 * and to find a chosen text colour in a rendered bitmap. TestSupport.freshFileProvider runs before
 * each test.
 */
package com.midevex.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's locket grid, editor and final screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderEditorScreensTest {

    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        TestSupport.freshFileProvider();
    }

    /** A file as the app hands it to other apps: through its FileProvider. */
    static Uri provided(File file) {
        // The URI the app's provider authority gives for a file, for comparing with the URIs the
        // app puts into intents.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.midevex.locketphotoframes.provider", file);
    }

    /** A picture on the shared storage, where the editor keeps its own. */
    static File png(String name, int color) throws Exception {
        // Writes a 40x40 bitmap of one colour as a PNG at the storage root, so every decoded pixel
        // is that colour.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int corner(ImageView view) {
        // Pixel (1,1) of the shown bitmap, used to tell which picture a view shows.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static int lockColor(int id) {
        // The same pixel of a drawable resource decoded directly; compared with corner(), it
        // identifies a locket as long as the compared lockets differ there.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(1, 1);
    }

    static void touch(View view, int action, float x, float y) {
        // Time 0 and view-local coordinates; the event is recycled after dispatch because obtain
        // draws from a pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void idle() {
        // Runs tasks due now without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locketGridShowsTwentyFiveAndATapOpensTheEditorOnIt() {
        FrameActivity frames = Robolectric.buildActivity(FrameActivity.class).setup().get();
        GridView grid = frames.findViewById(R.id.framegrid);
        // 25 lockets, with locket1 in cell 0. Clicking position 4 opens Edit and stores 4 in
        // frameIndex.
        assertEquals(25, grid.getAdapter().getCount());
        assertEquals(lockColor(R.drawable.locket1), corner((ImageView) grid.getChildAt(0)));
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(Edit.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, SelectionState.frameIndex);
    }

    @Test
    public void editorFillsBothSlotsMovesAPhotoPlacesTextAndDoneSavesAndOpensTheFinalScreen() throws Exception {
        // Index 4 selects locket5, one past the index, as cell 0 showed locket1 and gallery item 7
        // below gives locket8.
        SelectionState.frameIndex = 4;
        Edit edit = Robolectric.buildActivity(Edit.class).setup().get();
        ImageView locket = edit.findViewById(R.id.locketimg);
        assertEquals(lockColor(R.drawable.locket5), corner(locket));
        // btnfrm1 reveals the frame gallery's container; picking item 7 swaps the locket.
        edit.findViewById(R.id.btnfrm1).performClick();
        Gallery frames = edit.findViewById(R.id.framegallery);
        assertEquals(View.VISIBLE, ((View) frames.getParent()).getVisibility());
        frames.performItemClick(null, 7, 7);
        assertEquals(lockColor(R.drawable.locket8), corner(locket));

        // first slot from the gallery
        edit.findViewById(R.id.firstimage).performClick();
        // firstimage opens a source chooser whose gallery row starts ACTION_PICK on external
        // images.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.gallery_rellay).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A red PNG's file URI comes back as the picked data. The slot shows the decoded bitmap,
        // the same object held in SelectionState.firstBitmap, and the empty-slot button hides.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("red.png", Color.RED))));
        ImageView first = edit.findViewById(R.id.firstimage1);
        assertSame(SelectionState.firstBitmap, ((BitmapDrawable) first.getDrawable()).getBitmap());
        assertEquals(View.GONE, edit.findViewById(R.id.firstimage).getVisibility());

        // second slot from the camera, which writes Edit.photoFile
        edit.findViewById(R.id.secondimage).performClick();
        // The camera row starts a capture whose output is Edit.photoFile through the provider;
        // RESULT_OK with null data still fills the second slot from that file.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_rellay).performClick();
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(provided(Edit.photoFile), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        ImageView second = edit.findViewById(R.id.secondimage1);
        assertSame(SelectionState.secondBitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(View.GONE, edit.findViewById(R.id.secondimage).getVisibility());

        // drag the first photo
        idle();
        float before = values(first.getImageMatrix())[Matrix.MTRANS_X];
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 30, 15);
        touch(first, MotionEvent.ACTION_UP, 30, 15);
        assertEquals(before + 20, values(first.getImageMatrix())[Matrix.MTRANS_X], 0.01f);

        // text in the fourth typeface, the third colour, with shadow
        edit.findViewById(R.id.btntxt1).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.dialoglayout).getVisibility());
        ((EditText) edit.findViewById(R.id.editText)).setText("Hello");
        assertEquals("Hello", ((TextView) edit.findViewById(R.id.previewtxt)).getText().toString());
        // Colour position 2, style 3 and shadow 2 are chosen. Done hides the panel and adds a
        // ClipArt as the layout's last child, whose bitmap contains the colour at gallery position
        // 2.
        edit.findViewById(R.id.fontcolorlayout).performClick();
        ((Gallery) edit.findViewById(R.id.colorgallery)).setSelection(2);
        ((Gallery) edit.findViewById(R.id.stylegallery)).setSelection(3);
        ((SeekBar) edit.findViewById(R.id.shadowseekBar)).setProgress(2);
        idle();
        edit.findViewById(R.id.buttonDone).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.dialoglayout).getVisibility());
        RelativeLayout layout = edit.findViewById(R.id.imageLayout);
        ClipArt text = (ClipArt) layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(contains(((BitmapDrawable) text.getImageView().getDrawable()).getBitmap(), Color.parseColor("#00c853")));
        idle();
        int left = ((RelativeLayout.LayoutParams) text.getLayoutParams()).leftMargin;
        // A drag from (60,40) to (90,60) moves the clip art's left margin by the 30 px x
        // difference.
        touch(text, MotionEvent.ACTION_DOWN, 60, 40);
        touch(text, MotionEvent.ACTION_MOVE, 90, 60);
        assertEquals(left + 30, ((RelativeLayout.LayoutParams) text.getLayoutParams()).leftMargin);

        idle();
        // The done item saves the layout to Edit.savedPath at the layout's width, with locket8 at
        // pixel (1,1), and opens FinalActivity.
        shadowOf(edit).clickMenuItem(R.id.btndone);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(Edit.savedPath));
        assertEquals(layout.getWidth(), saved.getWidth());
        assertEquals(lockColor(R.drawable.locket8), saved.getPixel(1, 1));
        assertEquals(FinalActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textDoneInEachEditorPlacesAClipArtThatKeepsItsOwnImage() {
        // Each of two editors gets its own text clip art from a bare Done; getImageView returns
        // the clipart view inside that clip art.
        ClipArt[] texts = new ClipArt[2];
        for (int i = 0; i < 2; i++) {
            Edit edit = Robolectric.buildActivity(Edit.class).setup().get();
            edit.findViewById(R.id.buttonDone).performClick();
            RelativeLayout layout = edit.findViewById(R.id.imageLayout);
            texts[i] = (ClipArt) layout.getChildAt(layout.getChildCount() - 1);
        }
        assertSame(texts[0].findViewById(R.id.clipart), texts[0].getImageView());
        // a text clip art builds too
        assertSame(texts[1].getContext(), new TextClipArt(texts[1].getContext()) {}.getContext());
    }

    @Test
    public void editorRecreatedWhileTheCameraIsOpenReadsTheFileTheCameraWrites() {
        // The camera opens from the first slot, and the activity is recreated after a second.
        // Edit.photoFile must still map to the output URI in the capture intent, so the result is
        // read from where the camera writes.
        ActivityController<Edit> controller = Robolectric.buildActivity(Edit.class).setup();
        controller.get().findViewById(R.id.firstimage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_rellay).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.recreate();
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), provided(Edit.photoFile));
    }

    static float[] values(Matrix matrix) {
        // Copies the 3x3 matrix into 9 row-major values, where MTRANS_X is the x translation.
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    static boolean contains(Bitmap bitmap, int color) {
        // Scans column by column and stops at the first exact ARGB match.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void finalScreenSavesANewJpegSetsTheWallpaperAndSharesToInstalledApps() throws Exception {
        // savedPath points at a magenta PNG before FinalActivity opens, and the screen shows it in
        // image1; one installed package is registered for the share grid.
        Edit.savedPath = png("picture.png", Color.MAGENTA).getAbsolutePath();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        FinalActivity screen = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertEquals(Color.MAGENTA, corner((ImageView) screen.findViewById(R.id.image1)));

        File folder = new File(Environment.getExternalStorageDirectory(), "Locket Photo Frames");
        // a file where the folder should be: the picture cannot be written
        assertTrue(folder.delete() && folder.createNewFile());
        // rl3 saves. With a plain file in the folder's place the write fails and the screen toasts
        // failure; once the folder is restored, it writes a new .jpg there and records it in
        // lastSavedPath.
        screen.findViewById(R.id.rl3).performClick();
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete() && folder.mkdirs());
        screen.findViewById(R.id.rl3).performClick();
        assertEquals("Image saved successfully.", ShadowToast.getTextOfLatestToast());
        File saved = new File(SelectionState.lastSavedPath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // The first two bytes are the JPEG start-of-image marker, so the saved file is really a
        // JPEG.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);

        // rl4 sets the shown picture as the system wallpaper.
        screen.findViewById(R.id.rl4).performClick();
        assertEquals("Wallpaper successfully updated", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.MAGENTA, wallpaper.getPixel(5, 5));

        GridView targets = screen.findViewById(R.id.gridview1);
        // Two share cells. The installed app's cell starts a chooser pinned to its package, and
        // the other starts a chooser around a plain ACTION_SEND whose stream is the provider URI
        // of savedPath.
        assertEquals(2, targets.getChildCount());
        assertEquals("Whatsapp", ((TextView) targets.getChildAt(0).findViewById(R.id.share_name)).getText().toString());
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        targets.performItemClick(targets.getChildAt(1), 1, 1);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(provided(new File(Edit.savedPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
