/*
 * Robolectric tests that drive the editor the way a user does. They open it by tapping a frame on
 * the Frames tab, then fill the two photo areas from the gallery or the camera and drag photos and
 * text. They also apply effects, change and unlock frames, style text, save, rate and leave.
 * Native graphics mode makes bitmaps really decode, so tests can read pixels back. A content
 * provider registered under the media store authority answers the editor's path query with
 * whatever picked holds and records every insert. setUp starts FeedServer, grants storage
 * permission and clears those records before each test.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import static com.midevex.locketphotoframes.ActivityandFragment.FramesTabTest.grid;
import static com.midevex.locketphotoframes.ActivityandFragment.FramesTabTest.idle;
import static com.midevex.locketphotoframes.ActivityandFragment.FramesTabTest.locked;
import static com.midevex.locketphotoframes.ActivityandFragment.FramesTabTest.prefs;
import static com.midevex.locketphotoframes.ActivityandFragment.FramesTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.TestSupport;
import com.midevex.locketphotoframes.classes.ClipArt;
import com.midevex.locketphotoframes.classes.EditorState;
import com.midevex.locketphotoframes.colorPicker.ColorPickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import example.feeds.FeedServer;

/** The editor, opened from the Frames tab: frame, photos, effects, text, save and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * The media store as the app's devices have it (legacy external storage, which takes a file's
     * path in _data); Robolectric's own follows scoped storage and refuses that column. It answers
     * the editor's query for the picked picture's path and keeps what the editor adds.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The path returned by every query; null gives a row with a null path, as in a pick that
         * yields no picture.
         */
        static String picked;
        /**
         * Every insert's values, in order; the list is static, so setUp clears it before each
         * test.
         */
        static final List<ContentValues> added = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor gets one row whatever the uri or selection, so the projection must have
            // exactly one column, since addRow needs one value per column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{picked});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            added.add(values);
            // Answers with the uri plus the count so far, so the first insert gets .../1.
            return Uri.withAppendedPath(uri, String.valueOf(added.size()));
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The controller of the home activity from the last editor call, kept so tests can read its
     * grid and pause and resume it.
     */
    ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        FeedServer.start();
        // Granted before each test, because the save test writes a picture to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreStandIn.added.clear();
        // Registering under MediaStore.AUTHORITY routes the editor's media store queries and
        // inserts to MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Turns rewards back off after each test, because the frames test turns them on.
        RewardedVideoAd.grantRewardsForTesting(false);
    }

    /** Opens the editor the way a user does: a tap on a free frame of the Frames tab. */
    EditingActivity editor(int frame) {
        home = FramesTabTest.home();
        tap(grid(home.get()), frame);
        // The tap starts EditingActivity, and this intent carries the chosen frame into the editor
        // built from it.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class, next).setup().get();
        // Runs posted work so layout is done before tests read sizes or pixels.
        idle();
        return editor;
    }

    static int colorOf(ImageView view, int x, int y) {
        // Reads a pixel from the bitmap behind the view; the drawable must be a BitmapDrawable, or
        // the cast throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    static int frameColor(int drawable) {
        // The top-left pixel of a frame drawable, used to tell which frame the editor shows by
        // comparing corner pixels.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    /** Fills a photo area from the gallery: its picker button, the chooser, the picked picture. */
    static void pickPhoto(EditingActivity editor, int area, int color) throws Exception {
        // The file name includes the colour, so photos of different colours never overwrite one
        // another.
        File file = new File(editor.getCacheDir(), "photo" + color + ".png");
        // A 90 by 60 picture of one colour, so any pixel tested later must have that colour.
        Bitmap photo = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the colour comes back exact.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(editor, area, file.getPath());
    }

    /** The gallery's answer is the picture at path (none when null). */
    static void pick(EditingActivity editor, int area, String path) {
        // This is set before the chooser opens, so the provider's query returns this path.
        MediaStoreStandIn.picked = path;
        editor.findViewById(area).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        chooser.findViewById(R.id.OpenGallery).performClick();
        idle();
        // The chooser must close once the gallery is chosen.
        assertFalse(chooser.isShowing());
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The returned uri is always the same; which picture arrives depends only on
        // MediaStoreStandIn.picked.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
    }

    @Test
    public void theChosenFrameLiesOverTwoPhotoAreasAndATapOnItShowsTheBars() {
        EditingActivity editor = editor(5);
        ImageView frame = editor.findViewById(R.id.uderFrameSelected);
        assertEquals(frameColor(R.drawable.frame6), colorOf(frame, 0, 0));
        // Alpha 0 at (60, 100) means the frame is transparent there, so the photo beneath shows
        // through.
        assertEquals(0, Color.alpha(colorOf(frame, 60, 100)));
        int width = EditingActivity.screenWidth;
        // For example, a 480 px screen gives (int)(480 / 2.05) = 234 px for the first area and 480
        // - 234 = 246 px for the second. The two therefore always add up to the full width.
        assertEquals((int) (width / 2.05), editor.findViewById(R.id.userImage1Layout).getLayoutParams().width);
        assertEquals(width - (int) (width / 2.05), editor.findViewById(R.id.userImage2Layout).getLayoutParams().width);

        View bottom = editor.findViewById(R.id.bottomlayout), picker = editor.findViewById(R.id.picImageLayout);
        // Both bars start hidden and appear only after the first tap on the frame.
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        assertEquals(View.INVISIBLE, picker.getVisibility());
        frame.performClick();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertNotNull(bottom.getAnimation());
        assertFalse(frame.isClickable());
    }

    /** A finger drag on the editor from (x, y) by (dx, dy). */
    static void drag(View root, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time and a single pointer, with x and y in the
        // coordinates of the view they are sent to.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void aPhotoFromTheGalleryFillsTheTappedAreaAndFollowsTheFinger() throws Exception {
        EditingActivity editor = editor(0);
        editor.findViewById(R.id.uderFrameSelected).performClick();
        // The second area is filled first to show that the areas fill independently.
        pickPhoto(editor, R.id.imageTwoLayout, Color.RED);
        ImageView first = editor.findViewById(R.id.userImage1), second = editor.findViewById(R.id.userImage2);
        assertNull(first.getDrawable());
        assertEquals(Color.RED, colorOf(second, 5, 5));
        pickPhoto(editor, R.id.imageOneLayout, Color.BLUE);
        assertEquals(Color.BLUE, colorOf(first, 5, 5));
        assertEquals(Color.RED, colorOf(second, 5, 5));
        // a pick that gives no picture leaves the area as it was
        pick(editor, R.id.imageTwoLayout, null);
        assertEquals(Color.RED, colorOf(second, 5, 5));

        // the frame passes the finger on to the photo under it
        float[] before = new float[9], after = new float[9];
        // Indices 2 and 5 of the matrix values are the x and y translation (MTRANS_X and
        // MTRANS_Y).
        second.getImageMatrix().getValues(before);
        View root = editor.findViewById(R.id.mainlayout33);
        // A point three quarters across the editor lies in the second area, so its listener takes
        // the drag and sets touchMode to 2.
        drag(root, root.getWidth() * 3 / 4f, root.getHeight() / 2f, -20, 30);
        second.getImageMatrix().getValues(after);
        assertEquals(2, EditorState.touchMode);
        // A one-finger drag only translates: the translation changes by exactly (-20, 30).
        assertEquals(before[2] - 20, after[2], 0.01);
        assertEquals(before[5] + 30, after[5], 0.01);
    }

    @Test
    public void aCameraShotFillsThePhotoAreaItWasTakenFor() throws Exception {
        EditingActivity editor = editor(0);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "example.camera";
        camera.activityInfo.name = "example.camera.Capture";
        // Registers an app for ACTION_IMAGE_CAPTURE, so the camera intent resolves on the host.
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        editor.findViewById(R.id.uderFrameSelected).performClick();
        editor.findViewById(R.id.imageTwoLayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.OpenCamera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the picture goes to the second photo's file, which the result is read from
        assertEquals(FileProvider.getUriForFile(editor, editor.getPackageName() + ".provider", EditingActivity.cameraFile2), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // (the host's media store answers every camera picture with a blank one of its own)
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        // Only the second area gets a picture, because the capture was started from it.
        assertNotNull(((ImageView) editor.findViewById(R.id.userImage2)).getDrawable());
        assertNull(((ImageView) editor.findViewById(R.id.userImage1)).getDrawable());
    }

    @Test
    public void anEffectAppliesToTheTouchedPhotoFromItsOriginal() throws Exception {
        EditingActivity editor = editor(0);
        editor.findViewById(R.id.uderFrameSelected).performClick();
        pickPhoto(editor, R.id.imageOneLayout, Color.BLUE);
        int original = Color.rgb(64, 128, 192);
        pickPhoto(editor, R.id.imageTwoLayout, original);
        View root = editor.findViewById(R.id.mainlayout33);
        // A zero-length drag on the right half marks the second photo as the one that effects
        // apply to, without moving it.
        drag(root, root.getWidth() * 3 / 4f, root.getHeight() / 2f, 0, 0);
        ImageView first = editor.findViewById(R.id.userImage1), second = editor.findViewById(R.id.userImage2);
        RecyclerView effects = editor.findViewById(R.id.framegallery);

        editor.findViewById(R.id.effect).performClick();
        // The panel holds 17 effects; the test uses position 7, which greys, position 1, which
        // brightens, and position 0, which restores.
        assertEquals(17, effects.getAdapter().getItemCount());
        tap(effects, 7);
        // The effect's result does not appear at once, so the test polls the pixel for up to five
        // seconds.
        TestSupport.waitFor(() -> colorOf(second, 5, 5) != original, 5000);
        int grey = colorOf(second, 5, 5);
        // Grey means the red, green and blue values are equal.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        assertEquals(View.GONE, editor.findViewById(R.id.optionlayout).getVisibility());

        editor.findViewById(R.id.effect).performClick();
        tap(effects, 1);
        TestSupport.waitFor(() -> colorOf(second, 5, 5) != grey, 5000);
        // brightness +80 on the original colours, not on the grey
        assertEquals(Color.rgb(144, 208, 255), colorOf(second, 5, 5));

        editor.findViewById(R.id.effect).performClick();
        tap(effects, 0);
        TestSupport.waitFor(() -> colorOf(second, 5, 5) == original, 5000);
        // The first photo stays blue throughout, because effects only touch the marked photo.
        assertEquals(Color.BLUE, colorOf(first, 5, 5));
    }

    @Test
    public void theFramesPanelChangesTheFrameAndUnlocksALockedOneOnlyThroughTheVideo() throws Exception {
        EditingActivity editor = editor(0);
        // Frame position 7 starts locked on the Frames tab.
        assertTrue(locked(grid(home.get()), 7));
        ImageView frame = editor.findViewById(R.id.uderFrameSelected);
        RecyclerView frames = editor.findViewById(R.id.framegallery);
        editor.findViewById(R.id.frames).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.optionlayout).getVisibility());
        // The frames panel lists 30 frames, and position n shows drawable frame n+1: taps on 1, 5
        // and 7 give frame2, frame6 and frame8.
        assertEquals(30, frames.getAdapter().getItemCount());
        tap(frames, 1);
        assertEquals(frameColor(R.drawable.frame2), colorOf(frame, 0, 0));
        assertEquals(View.GONE, editor.findViewById(R.id.optionlayout).getVisibility());

        editor.findViewById(R.id.frames).performClick();
        View cell = tap(frames, 7);
        // While the frame is locked, a tap shows the cell's lock overlay and leaves the frame
        // unchanged.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.whitespace_rel).getVisibility());
        assertEquals(frameColor(R.drawable.frame2), colorOf(frame, 0, 0));
        // With rewards granted, the next tap on the locked frame earns the reward and unlocks it.
        RewardedVideoAd.grantRewardsForTesting(true);
        tap(frames, 7);
        // The unlock is stored as preference frame8 set to false; the default of true in this call
        // means an unstored frame counts as locked.
        assertFalse(prefs().getBoolean("frame8", true));
        assertEquals(View.GONE, frames.getLayoutManager().findViewByPosition(7).findViewById(R.id.whitespace_rel).getVisibility());
        // Only a further tap, once the frame is unlocked, makes it the shown frame.
        tap(frames, 7);
        assertEquals(frameColor(R.drawable.frame8), colorOf(frame, 0, 0));

        // offline a locked frame asks for a connection
        TestSupport.offline();
        editor.findViewById(R.id.frames).performClick();
        // Position 11 is still locked, so with no connection the tap shows the no-connection alert
        // and frame8 stays.
        tap(frames, 11);
        assertEquals("No Internet Connection please try again later.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(frameColor(R.drawable.frame8), colorOf(frame, 0, 0));

        // back on the Frames tab the unlocked frame shows without its overlay
        home.pause().resume();
        assertFalse(locked(grid(home.get()), 7));
        assertTrue(locked(grid(home.get()), 11));
    }

    static boolean shows(Bitmap bitmap, int color) {
        // Returns true as soon as any pixel equals color exactly.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /** The text placed last, and its picture. */
    static ClipArt placedText(EditingActivity editor) {
        // Fails if more than one ClipArt sits in the editor, and returns null when there is none.
        ViewGroup main = editor.findViewById(R.id.mainlayout33);
        ClipArt text = null;
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof ClipArt) {
                assertNull("one text at a time", text);
                text = (ClipArt) main.getChildAt(i);
            }
        }
        return text;
    }

    static Bitmap pictureOf(ClipArt text) {
        return ((BitmapDrawable) ((ImageView) text.findViewById(R.id.clipart)).getDrawable()).getBitmap();
    }

    @Test
    public void theTextPanelPlacesTheStyledTextAsAClipArt() {
        EditingActivity editor = editor(0);
        editor.findViewById(R.id.text).performClick();
        TextView preview = editor.findViewById(R.id.colortext);
        assertEquals("Sample Text", preview.getText().toString());
        editor.findViewById(R.id.ok).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.optionlayout).getVisibility());
        Bitmap sample = pictureOf(placedText(editor));
        // Sample Text renders wider than it is tall.
        assertTrue(sample.getWidth() > sample.getHeight());
        assertTrue(shows(sample, Color.BLACK));

        editor.findViewById(R.id.text).performClick();
        ((TextView) editor.findViewById(R.id.name)).setText("Hi");
        assertEquals("Hi", preview.getText().toString());
        Spinner style = editor.findViewById(R.id.spinner2);
        // spinner2 picks the style, where item 2 is bold and item 0 is plain; spinner1 picks the
        // font, and its item 2 is typefaceFt3.
        style.setSelection(2);
        idle();
        assertTrue(preview.getTypeface().isBold());
        style.setSelection(0);
        idle();
        assertFalse(preview.getTypeface().isBold());
        ((Spinner) editor.findViewById(R.id.spinner1)).setSelection(2);
        idle();
        assertSame(editor.typefaceFt3, preview.getTypeface());
        ((Spinner) editor.findViewById(R.id.spinner2)).setSelection(2);
        idle();
        // Bold is applied again on top of the new font.
        assertTrue(preview.getTypeface().isBold());
        RecyclerView colors = editor.findViewById(R.id.colorrecyclerview);
        // Swatch 1 is a fixed colour, and swatch 0 is the empty-code "+" entry that opens
        // ColorPickerDialog.
        tap(colors, 1);
        assertEquals(Color.parseColor("#293375"), preview.getCurrentTextColor());
        tap(colors, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog && picker.isShowing());
        View field = picker.getWindow().getDecorView();
        // A zero-length drag at 60% of the height lifts the finger on the field, which picks a
        // colour and closes the dialog.
        drag(field, field.getWidth() / 2f, field.getHeight() * 0.6f, 0, 0);
        idle();
        assertFalse(picker.isShowing());
        int picked = preview.getCurrentTextColor();
        assertNotEquals(Color.parseColor("#293375"), picked);

        // the new text takes the place of the first one
        editor.findViewById(R.id.ok).performClick();
        ClipArt text = placedText(editor);
        Bitmap hi = pictureOf(text);
        // "Hi" makes a narrower picture than Sample Text.
        assertTrue(hi.getWidth() < sample.getWidth());
        assertTrue(shows(hi, picked));
        // The text starts at margins of 0, so a drag of (30, 40) leaves it at (30, 40).
        drag(text, 100, 100, 30, 40);
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) text.getLayoutParams();
        assertEquals(30, place.leftMargin);
        assertEquals(40, place.topMargin);
        // turned a quarter, the text grows along its own axes: a drag of (-40, 30) is 30 along
        // its width and 40 along its height
        text.setRotation(90);
        idle();
        int width = text.getWidth(), height = text.getHeight();
        drag(text.findViewById(R.id.sacle), 0, 0, -40, 30);
        // The 2 px tolerance allows for rounding while the rotated drag is mapped onto the text's
        // axes.
        assertEquals(width + 60, place.width, 2);
        assertEquals(height + 80, place.height, 2);
        text.findViewById(R.id.del).performClick();
        // Delete removes the text from the editor entirely.
        assertNull(text.getParent());
    }

    @Test
    public void saveWritesTheWholePictureAsAJpegAndOpensTheFinalScreen() throws Exception {
        TestSupport.offline();
        EditingActivity editor = editor(0);
        editor.findViewById(R.id.uderFrameSelected).performClick();
        editor.findViewById(R.id.save).performClick();
        File saved = editor.savedFile;
        assertEquals(editor.saveFolder, saved.getParentFile());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // A JPEG file starts with the bytes FF D8, checked here as one 16-bit value.
        assertEquals(0xFFD8, (head[0] & 0xFF) << 8 | head[1] & 0xFF);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        View main = editor.findViewById(R.id.mainlayout33);
        // The picture has the size of the main layout, not the size of the screen.
        assertEquals(main.getWidth(), picture.getWidth());
        assertEquals(main.getHeight(), picture.getHeight());
        // the frame is in the picture, the bars are not
        int frame = frameColor(R.drawable.frame1), shown = picture.getPixel(picture.getWidth() / 2, picture.getHeight() - 2);
        // The tolerance of 12 per channel allows for JPEG compression.
        assertEquals(Color.red(frame), Color.red(shown), 12);
        assertEquals(Color.green(frame), Color.green(shown), 12);
        assertEquals(Color.blue(frame), Color.blue(shown), 12);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.bottomlayout).getVisibility());
        // The saved file is added to the media store with its absolute path in the DATA column.
        assertEquals(saved.getAbsolutePath(), MediaStoreStandIn.added.get(0).getAsString(MediaStore.MediaColumns.DATA));
        // The album's static path list gains the new picture at once.
        assertTrue(AlbumsActivity.selectedPaths.contains(saved.getAbsolutePath()));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), next.getStringExtra("final_image_path"));
    }

    @Test
    public void theThirdOnlineSaveAsksForARatingUntilNeverShowIsChosen() {
        EditingActivity editor = editor(0);
        for (int i = 1; i <= 2; i++) {
            // The first two saves go straight to the final screen.
            editor.findViewById(R.id.save).performClick();
            assertEquals(FinalScreenActivity.class.getName(), TestSupport.started(editor));
        }
        editor.findViewById(R.id.save).performClick();
        // The third save starts no activity and shows the rating dialog instead.
        assertNull(TestSupport.started(editor));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Choosing Never show stores never_show as true and still goes on to the final screen.
        rate.findViewById(R.id.tvNeverShow).performClick();
        assertFalse(rate.isShowing());
        assertTrue(prefs().getBoolean("never_show", false));
        assertEquals(FinalScreenActivity.class.getName(), TestSupport.started(editor));
        for (int i = 1; i <= 3; i++) {
            editor.findViewById(R.id.save).performClick();
            assertEquals(FinalScreenActivity.class.getName(), TestSupport.started(editor));
        }
        // Three more saves show no new dialog, so the latest dialog is still the rating one.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRatingTapWithoutAStoreAppGoesOnToTheFinalScreen() {
        EditingActivity editor = editor(0);
        for (int i = 1; i <= 3; i++) {
            editor.findViewById(R.id.save).performClick();
            TestSupport.started(editor);
        }
        // With activity checks on, starting an activity that nothing resolves throws, as it would
        // on a device with no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRateUs).performClick();
        // The editor survives the failed rating tap and still opens the final screen.
        assertEquals(FinalScreenActivity.class.getName(), TestSupport.started(editor));
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() {
        EditingActivity editor = editor(0);
        // Back opens a confirm dialog instead of finishing the editor.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        TextView no = dialog.findViewById(R.id.btn_cancel), yes = dialog.findViewById(R.id.btn_exit);
        assertEquals("No", no.getText().toString());
        // No closes the dialog and keeps the editor open.
        no.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit)).performClick();
        assertTrue(editor.isFinishing());
    }
}
