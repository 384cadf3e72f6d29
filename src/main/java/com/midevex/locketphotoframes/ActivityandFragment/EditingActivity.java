package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ClipArt;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.midevex.locketphotoframes.classes.EditorState;
import com.midevex.locketphotoframes.classes.ImageFilters;
import com.midevex.locketphotoframes.classes.PrimaryTouchListener;
import com.midevex.locketphotoframes.classes.SecondaryTouchListener;
import com.midevex.locketphotoframes.colorPicker.ColorAdapter;
import com.midevex.locketphotoframes.colorPicker.ColorPickerDialog;
import com.midevex.locketphotoframes.listeners.RecyclerTouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class EditingActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it refers to the most recently created instance. Static helpers
     * such as showNoInternetDialog build their dialogs from it.
     */
    public static Context activityContext;
    /**
     * True while galleryItems holds frameIcons and false while it holds effectIcons. initViews,
     * openFrameGallery and openEffectFrame always set it together with the list contents.
     */
    public static boolean isFrameMode = true;

    /**
     * The option panel that the open methods show and that save, selectEffectFrame and
     * selectGalleryImage hide. It is static so code outside this instance can reach it.
     */
    public static RelativeLayout optionLayout;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean controlsHidden = false;

    /**
     * Shared backing list for the gallery. It is always cleared before addAll, so it never holds
     * frames and effects at the same time, and frameAdapter is notified after each swap.
     */
    public static ArrayList galleryItems = new ArrayList();

    /**
     * These four arrays run in parallel: index 0 is frames, 1 effect, 2 text and 3 save.
     * changeImage depends on the ids and both icon arrays keeping this same order.
     */
    static int[] optionButtonIds = {R.id.frames, R.id.effect, R.id.text, R.id.save};
    static ImageView[] optionButtons = new ImageView[4];
    static int[] pressedIcons = {R.drawable.frames_press, R.drawable.effects_press, R.drawable.text_press, R.drawable.save_press};
    static int[] normalIcons = {R.drawable.frames, R.drawable.effects, R.drawable.text, R.drawable.save};
    public static Bitmap editedBitmap;
    /**
     * A value of 1 means that panel is open. Each open method sets its own flag to 1 and the other
     * two to 0, so after any open call at most one flag is 1.
     */
    static int frameLayoutFlag = 0;
    static int effectLayoutFlag = 0;
    static int textLayoutFlag = 0;
    RelativeLayout bottomLayout, mainLayout;

    Bitmap bitmap, currentBitmap, savedBitmap;
    TextView userImageText;
    AlertDialog.Builder chooserBuilder;
    AlertDialog chooserDialog;
    int displayWidth, displayHeight;
    RecyclerView frameGallery;
    FrameAdapter frameAdapter;
    int optionWidth;
    com.midevex.locketphotoframes.classes.ImageFilters imageFilters;
    String[] fontSamples;
    String selectedText;
    ArrayList fontStyles;
    EditText nameInput;
    Spinner fontSpinner, styleSpinner;
    ImageView okButton, cancelButton;
    File saveFolder;
    File savedFile;
    FileOutputStream outputStream;
    String fileName;
    /**
     * Stays 0 in the shown code, so the shadow drawn by textAsBitmap has no horizontal offset.
     */
    int shadowDx;
    int swatchColor = 0;
    LinearLayout textLinear, textStyleLayout;
    RelativeLayout textOptionsLayout, textRelative;
    RecyclerView colorRecycler;
    ColorAdapter colorAdapter;
    /**
     * 1 routes camera and gallery results to userImage1; any other value, including the initial 0,
     * routes them to userImage2.
     */
    static int selectedImageSlot = 0;
    /**
     * Target files for camera captures. onActivityResult reads slot 1 from cameraFile1 and slot 2
     * from cameraFile2.
     */
    public static File cameraFile1, cameraFile2;
    public static Typeface defaultTypeface;
    Uri cameraUri;
    LinearLayout userImageMainLayout;
    RelativeLayout userImage1Layout, userImage2Layout;
    boolean isConnected;
    ClipArt clipArt;
    ConnectionDetector connectionDetector;
    ImageView userImage1, userImage2, cameraGallery1, cameraGallery2;
    InterstitialAd interstitialAd;
    ArrayList gridSizeList;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    RewardedVideoAd rewardedVideoAd;
    ProgressDialog progressDialog;
    TextView previewText;
    ImageView selectedFrameView;
    public boolean hideControls = true;
    float[] matrixValues = null;
    View selectedView;
    float minScale = 5;
    float maxScale = 13;
    /**
     * JPEG quality (0 to 100) passed to Bitmap.compress in save.
     */
    int jpegQuality = 90;
    Bitmap image1Bitmap, image2Bitmap;
    LinearLayout picImageLayout;

    /**
     * Inserts only an index row into MediaStore that points at the given path, with the capture
     * time set to now and the MIME type fixed to JPEG, so the file must already be on disk at that
     * path.
     */
    public static void addImageToGallery(final String absolutePathOfImage, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, absolutePathOfImage);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Uses the static activityContext for the builder and the Material alert theme from API 21
     * onward. Each button receives the passed activity through its listener object.
     */
    static void showNoInternetDialog(EditingActivity activity) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activityContext, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activityContext);
        }
        builder.setMessage("No Internet Connection please try again later.");
        builder.setPositiveButton("Ok", new DialogCloseListener(activity));
        builder.setNegativeButton("Cancel", new DialogDismissListener(activity));
        builder.create();
        builder.show();
    }

    // Shows the pressed icon for the given option when flag is 0, the normal icon for all others.
    public static void changeImage(int id, int flag) {
        // For example, changeImage(1, 0) shows the effects button pressed and the other three
        // normal. changeImage(0, 1) sets all four to normal, because a flag of 1 never matches the
        // pressed case.
        for (int i = 0; i < optionButtonIds.length; i++) {
            if (id == i && flag == 0) optionButtons[i].setImageResource(pressedIcons[i]);
            else optionButtons[i].setImageResource(normalIcons[i]);
        }
    }

    /**
     * Clears all three panel flags, so the next tap on any option button opens its panel instead
     * of closing it.
     */
    public static void changeLayoutFlag() {
        effectLayoutFlag = 0;
        textLayoutFlag = 0;
        frameLayoutFlag = 0;
    }

    /**
     * Resets every option icon to normal and clears all panel flags, returning the bar to the
     * closed state.
     */
    public static void changeObtionLayot() {
        changeImage(0, 1);
        changeLayoutFlag();
    }

    /**
     * Seventeen effect thumbnails, listed in the order the gallery shows them while isFrameMode is
     * false.
     */
    ArrayList<Integer> effectIcons = new ArrayList<Integer>(Arrays.asList(R.drawable.original,
            R.drawable.effects19, R.drawable.effects16,
            R.drawable.effects17, R.drawable.effects18, R.drawable.effects06,
            R.drawable.effects07, R.drawable.effects08, R.drawable.effects11,
            R.drawable.effects12, R.drawable.effects13, R.drawable.effects14, R.drawable.effects15,
            R.drawable.effects20, R.drawable.effects01, R.drawable.effects02,
            R.drawable.effects03));

    /**
     * Thirty frame images, so valid indices run from 0 to 29. selectedFrame indexes this list, and
     * layoutHeights gives index 5 its own split.
     */
    ArrayList<Integer> frameIcons = new ArrayList<Integer>(
            Arrays.asList(R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
                    R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9,
                    R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
                    R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19,
                    R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24,
                    R.drawable.frame25, R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29,
                    R.drawable.frame30));
    /**
     * Copied from EditorState.selectedFramePosition in onCreate before initViews reads it.
     */
    static int selectedFrame;

    /**
     * onActivityResult tells camera results from gallery results by these two codes, so they must
     * stay different.
     */
    int cameraRequestCode = 121;
    int galleryRequestCode = 212;
    /**
     * Asset-relative font paths, in the same order as the typefaceFt fields that initViews loads.
     */
    String[] fontPaths = {"font/ft1.otf", "font/ft2.otf",
            "font/ft3.ttf", "font/ft4.ttf",
            "font/ft5.ttf", "font/ft6.ttf",
            "font/ft7.ttf", "font/ft8.ttf",
            "font/ft9.ttf", "font/ft10.ttf",
            "font/ft11.ttf", "font/ft12.ttf",
            "font/ft13.ttf", "font/ft14.ttf",
            "font/ft15.ttf", "font/ft16.ttf",
            "font/ft17.ttf", "font/ft18.otf",
            "font/ft19.ttf", "font/ft20.otf"};

    /**
     * Loaded once from assets in initViews. textTypeface starts as ft1 and is what the text
     * preview is drawn with.
     */
    Typeface textTypeface, typefaceFt1, typefaceFt2, typefaceFt3, typefaceFt4, typefaceFt5, typefaceFt6, typefaceFt7, typefaceFt8,
            typefaceFt9, typefaceFt10, typefaceFt11, typefaceFt12, typefaceFt13, typefaceFt14, typefaceFt15, typefaceFt17,
            typefaceFt18, typefaceFt19, typefaceFt20;

    /**
     * Hex colour strings handed to ColorAdapter, one swatch per entry.
     */
    String[] colorCodes = {"", "#293375", "#4f70b0", "#489ebf", "#87ccde", "#a4cde3", "#ef5a24", "#f5911e", "#000000", "#333333", "#65b200"};
    /**
     * The starting colour offered by the colour picker dialog.
     */
    int defaultColor = Color.BLACK;
    /**
     * The font and style spinners are set back to these indices each time the text panel opens.
     * styleSelection indexes fontStyles, where 0 is Normal and 3 is Bold Italic.
     */
    int fontSelection = 1;
    int shadowRadius = 1;
    int styleSelection = 0;

    /**
     * Must run after onCreate has filled screenWidth, screenHeight and connectionDetector, because
     * it sizes views from the first two and calls connectionDetector.isConnectingToInternet.
     */
    public void initViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.mainlayout33);
        optionLayout = (RelativeLayout) findViewById(R.id.optionlayout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        selectedFrameView = (ImageView) findViewById(R.id.uderFrameSelected);
        userImageMainLayout = (LinearLayout) findViewById(R.id.userImageMainLayout);
        userImage1Layout = (RelativeLayout) findViewById(R.id.userImage1Layout);
        userImage2Layout = (RelativeLayout) findViewById(R.id.userImage2Layout);

        // selectedFrame comes from EditorState.selectedFramePosition and indexes frameIcons directly, so
        // it must lie in 0..29 or get throws.
        selectedFrameView.setImageResource(frameIcons.get(selectedFrame));

        userImage1 = (ImageView) findViewById(R.id.userImage1);
        userImage2 = (ImageView) findViewById(R.id.userImage2);
        // Needs userImage1Layout and userImage2Layout, which are looked up just above.
        layoutHeights(selectedFrame);

        userImageText = (TextView) findViewById(R.id.userImageText);


        // These values only feed the log. With a 1920 px tall screen the option part is 1920 / 4.5
        // = 426, the bottom bar is 192 and the remaining area is 1920 - (426 + 192) = 1302.
        int miH = screenHeight;
        double value = miH;
        value = value / 4.5;
        Log.i("Info", "Devices HH====>" + screenHeight + "   Mia H is===>" + (miH - ((int) value + screenHeight / 10)) +
                "    Optin LH===>" + (int) value + "     bottLH==>" + screenHeight / 10);

        // The bottom bar takes one tenth of the screen height, for example 192 px on a 1920 px
        // screen.
        bottomLayout.getLayoutParams().height = screenHeight / 10;


        // An alpha of 80 out of 255 leaves the bar background about 31 percent opaque.
        bottomLayout.getBackground().setAlpha(80);

        frameGallery = (RecyclerView) findViewById(R.id.framegallery);
        textStyleLayout = (LinearLayout) findViewById(R.id.textstyleLayout);
        // Each of the four option buttons gets a quarter of the screen width, for example 270 px
        // on a 1080 px screen. optionWidth comes out the same on every pass.
        for (int yi = 0; yi < optionButtonIds.length; yi++) {
            optionButtons[yi] = (ImageView) findViewById(optionButtonIds[yi]);
            optionWidth = (screenWidth) / 4;
            optionButtons[yi].getLayoutParams().width = optionWidth;
        }
        cameraGallery1 = (ImageView) findViewById(R.id.cameragrallery1);
        cameraGallery2 = (ImageView) findViewById(R.id.cameragrallery2);
        // The two camera/gallery icons are square at half an option width, 135 px on a 1080 px
        // screen.
        cameraGallery1.getLayoutParams().width = optionWidth / 2;
        cameraGallery1.getLayoutParams().height = optionWidth / 2;
        cameraGallery2.getLayoutParams().width = optionWidth / 2;
        cameraGallery2.getLayoutParams().height = optionWidth / 2;

        // save writes into this folder, named by the app_name string resource under the external
        // storage root, and it is created only when it is not already a directory.
        saveFolder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.app_name));
        if (!saveFolder.isDirectory()) {
            saveFolder.mkdirs();
        }
        // The folder is removed and then made again, so it exists before cameraFile1 and
        // cameraFile2 are pointed into it.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.hello_world) + File.separator);
        if (f.exists()) f.delete();
        f.mkdirs();
        cameraFile1 = new File(f, "frame.jpg");
        cameraFile2 = new File(f, "frame2.jpg");

        defaultTypeface = Typeface.createFromAsset(getAssets(), "font/ft1.otf");
        selectedFrameView.setOnClickListener(new ToggleBarClickListener(this));
        RelativeLayout iol = (RelativeLayout) findViewById(R.id.imageOneLayout);
        RelativeLayout itl = (RelativeLayout) findViewById(R.id.imageTwoLayout);
        iol.setOnClickListener(new OpenGalleryClickListener(this));
        itl.setOnClickListener(new CameraGalleryClickListener(this));

        // The order here matches styleSelection and the style spinner positions.
        fontStyles = new ArrayList();
        fontStyles.add("Normal");
        fontStyles.add("Italic");
        fontStyles.add("Bold");
        fontStyles.add("Bold Italic");
        textTypeface = Typeface.createFromAsset(getAssets(), "font/ft1.otf");
        typefaceFt1 = Typeface.createFromAsset(getAssets(), "font/ft1.otf");
        typefaceFt2 = Typeface.createFromAsset(getAssets(), "font/ft2.otf");
        typefaceFt3 = Typeface.createFromAsset(getAssets(), "font/ft3.ttf");
        typefaceFt4 = Typeface.createFromAsset(getAssets(), "font/ft4.ttf");
        typefaceFt5 = Typeface.createFromAsset(getAssets(), "font/ft5.ttf");
        typefaceFt6 = Typeface.createFromAsset(getAssets(), "font/ft6.ttf");
        typefaceFt7 = Typeface.createFromAsset(getAssets(), "font/ft7.ttf");
        typefaceFt8 = Typeface.createFromAsset(getAssets(), "font/ft8.ttf");
        typefaceFt9 = Typeface.createFromAsset(getAssets(), "font/ft9.ttf");
        typefaceFt10 = Typeface.createFromAsset(getAssets(), "font/ft10.ttf");
        typefaceFt11 = Typeface.createFromAsset(getAssets(), "font/ft11.ttf");
        typefaceFt12 = Typeface.createFromAsset(getAssets(), "font/ft12.ttf");
        typefaceFt13 = Typeface.createFromAsset(getAssets(), "font/ft13.ttf");
        typefaceFt14 = Typeface.createFromAsset(getAssets(), "font/ft14.ttf");
        typefaceFt15 = Typeface.createFromAsset(getAssets(), "font/ft15.ttf");
        typefaceFt17 = Typeface.createFromAsset(getAssets(), "font/ft17.ttf");
        typefaceFt18 = Typeface.createFromAsset(getAssets(), "font/ft18.otf");
        typefaceFt19 = Typeface.createFromAsset(getAssets(), "font/ft19.ttf");
        typefaceFt20 = Typeface.createFromAsset(getAssets(), "font/ft20.otf");

        // Frame mode and the frame list are set before the adapter is created, so the gallery
        // first shows frames.
        isFrameMode = true;
        galleryItems.clear();
        galleryItems.addAll(frameIcons);

        frameAdapter = new FrameAdapter(EditingActivity.this, screenWidth, screenHeight);
        frameGallery.setAdapter(frameAdapter);
        frameGallery.setHasFixedSize(true);
        // A staggered grid with a single span and horizontal orientation gives one scrolling strip
        // of items.
        frameGallery.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // Taps on gallery items go to GalleryFrameClickListener, which is given this activity.
        frameGallery.addOnItemTouchListener(new RecyclerTouchListener(activityContext, frameGallery, new GalleryFrameClickListener(this)));

        colorRecycler = (RecyclerView) findViewById(R.id.colorrecyclerview);

        // ColorAdapter receives the display height first and the width second.
        colorAdapter = new ColorAdapter(activityContext, colorCodes, displayHeight, displayWidth);

        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        colorRecycler.addOnItemTouchListener(new RecyclerTouchListener(activityContext, colorRecycler, new ColorClickListener(this)));

        // The save interstitial is created only if there is a connection at this moment. Otherwise
        // interstitialAd stays null, and save skips it through its null check.
        if (connectionDetector.isConnectingToInternet()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_id_Save));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }
        // The rewarded video instance and its listener are set up whatever the connection state.
        // The progress dialog is only prepared here; it cannot be cancelled by the back key or by
        // touches outside it.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        progressDialog = new ProgressDialog(EditingActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this));
    }


    /**
     * Both photo slots always take the full screen height. Frame 5 gives the first slot width /
     * 2.05 and the second slot the rest: 1080 px becomes 526 and 554. Every other frame splits in
     * halves: 540 and 540, and an odd width of 1081 gives 540 and 540, one pixel short.
     */
    public void layoutHeights(int position) {
        int fii = screenHeight;
        int chkW1 = screenWidth;
        if (position == 5) {
            userImage1Layout.getLayoutParams().height = fii;
            userImage1Layout.getLayoutParams().width = (int) (chkW1 / 2.05);
            userImage2Layout.getLayoutParams().height = fii;
            userImage2Layout.getLayoutParams().width = chkW1 - ((int) (chkW1 / 2.05));
        } else {
            userImage1Layout.getLayoutParams().height = fii;
            userImage1Layout.getLayoutParams().width = chkW1 / 2;
            userImage2Layout.getLayoutParams().height = fii;
            userImage2Layout.getLayoutParams().width = chkW1 / 2;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery pick leaves both slots
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                try {

                    // The slot decides which file is read. The capture is decoded at full size
                    // through MediaStore, unlike gallery picks, which are subsampled.
                    if (selectedImageSlot == 1) {
                        Uri imageUri = Uri.fromFile(cameraFile1);
                        currentBitmap = (MediaStore.Images.Media.getBitmap(
                                this.getContentResolver(), imageUri));

                        image1Bitmap = currentBitmap;
                        userImage1.setImageBitmap(currentBitmap);
                        // Each new image gets a fresh touch listener, replacing the one set for
                        // the slot's earlier image.
                        userImage1.setOnTouchListener(new PrimaryTouchListener());
                    } else {
                        Uri imageUri = Uri.fromFile(cameraFile2);
                        currentBitmap = (MediaStore.Images.Media.getBitmap(
                                this.getContentResolver(), imageUri));

                        image2Bitmap = currentBitmap;
                        userImage2.setImageBitmap(currentBitmap);
                        userImage2.setOnTouchListener(new SecondaryTouchListener());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Error ", "Image Cam " + e.getMessage());
                }

            } else if (requestCode == galleryRequestCode) {
                Bitmap decodedBitmap = null;
                try {
                    // The picked URI is resolved to a file path through the DATA column. If that
                    // column has no value, picturePath is null, nothing is decoded, and the early
                    // return below applies.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    Log.d("tag", DatabaseUtils.dumpCursorToString(cursor));
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath;
                    // The finally block closes the cursor even when reading the column throws.
                    try {
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The decoder rounds sample sizes that are not powers of two down, so 3 acts
                    // as 2: a 4000x3000 photo decodes at 2000x1500.
                    options.inSampleSize = 3;
                    if (picturePath != null) {
                        decodedBitmap = BitmapFactory.decodeFile(picturePath, options);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Image  Error", "****" + e.getMessage());
                }
                // A pick that gives no picture leaves both slots as they were.
                if (decodedBitmap == null) return;
                // currentBitmap also tracks the latest image, which openEffectFrame later
                // reselects from the slots.
                currentBitmap = decodedBitmap;
                if (selectedImageSlot == 1) {
                    image1Bitmap = currentBitmap;
                    userImage1.setImageBitmap(currentBitmap);
                    userImage1.setOnTouchListener(new PrimaryTouchListener());
                } else {
                    image2Bitmap = currentBitmap;
                    userImage2.setImageBitmap(currentBitmap);
                    userImage2.setOnTouchListener(new SecondaryTouchListener());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens this dialog, whose width
        // is displayWidth / 1.2, 900 px on a 1080 px screen.
        Dialog exitDialog = new Dialog(EditingActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_title);
        exitDialog.getWindow().setLayout((int) (displayWidth / 1.2), WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round);
        exitDialog.show();
        // Not cancelable, so the back key and outside touches do not close it; only the Yes and No
        // buttons do, through their listeners.
        exitDialog.setCancelable(false);
        TextView title = (TextView) exitDialog.findViewById(R.id.txt_title);
        title.setText("Do you want to exit?");
        Button cancel = (Button) exitDialog.findViewById(R.id.btn_cancel);
        cancel.setText("No");
        Button exit = (Button) exitDialog.findViewById(R.id.btn_exit);
        exit.setText("Yes");
        exit.setOnClickListener(new ExitClickListener(this, exitDialog));
        cancel.setOnClickListener(new CancelExitClickListener(this, exitDialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below or in initViews.
        setContentView(R.layout.framedesignlayout);
        activityContext = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        displayWidth = screenWidth;
        displayHeight = screenHeight;
        picImageLayout = (LinearLayout) findViewById(R.id.picImageLayout);
        picImageLayout.bringToFront();
        // Same 80/255 background alpha as the bottom bar.
        picImageLayout.getBackground().setAlpha(80);

        // ClipArt.clipArtImage is cleared, so the checks before ClipArt.disableAll in the open
        // methods and in save skip until new clip art is set.
        selectedFrame = EditorState.selectedFramePosition;
        ClipArt.clipArtImage = null;
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A copy of EditorState.gridSizes.
        gridSizeList = new ArrayList(Arrays.asList(EditorState.gridSizes));
        // These keys are overwritten with the same fixed values every time the activity is
        // created, so values changed during an earlier session do not carry over. Each commit
        // writes synchronously.
        editor.putInt("case2", 25).commit();
        editor.putInt("case3", 80).commit();
        editor.putInt("case5", 64).commit();
        editor.putInt("case6", 40).commit();
        editor.putInt("case18", 100).commit();
        editor.putInt("case19", 100).commit();
        editor.putInt("case12", 10).commit();
        editor.putInt("case13", 10).commit();
        editor.putInt("case14", 10).commit();
        editor.putInt("border", 0).commit();
        editor.commit();
        imageFilters = new ImageFilters(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // A snapshot taken at creation; save decides on ads from this value and does not check the
        // connection again.
        isConnected = connectionDetector.isConnectingToInternet();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hideControls starts true, so on every resume the bottom bar and the image picker row are
        // hidden. INVISIBLE keeps their space in the layout, unlike GONE.
        if (hideControls) {
            bottomLayout.setVisibility(View.INVISIBLE);
            picImageLayout.setVisibility(View.INVISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            picImageLayout.setVisibility(View.VISIBLE);
        }
    }

    public void openCamera() {
        File f = new File(Environment.getExternalStorageDirectory() + File.separator);
        // This repoints the shared cameraFile1 from the folder set up in initViews to the root of
        // external storage. onActivityResult reads slot 1 from whatever cameraFile1 holds when the
        // result arrives, slot 2 from cameraFile2.
        cameraFile1 = new File(f, "frame.jpg");
        cameraUri = Uri.fromFile(selectedImageSlot == 1 ? cameraFile1 : cameraFile2);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before API 24 the file URI goes to the camera app directly. From API 24 on, file URIs
        // passed to other apps throw FileUriExposedException, so a FileProvider content URI is
        // used, and its authority, package name plus ".provider", must match the provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            File newfile = new File(cameraUri.getPath());
            Uri contentUri = FileProvider.getUriForFile(activityContext, activityContext.getPackageName() + ".provider", newfile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can handle the capture intent, nothing happens and no result arrives.
        if (intent.resolveActivity(activityContext.getPackageManager()) != null) {
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * Hides the option panel, then shows a Camera/Gallery chooser whose rows are displayWidth / 3
     * tall and whose icons are displayWidth / 6 square: 360 px and 180 px on a 1080 px screen.
     */
    public void openCameraGallery() {
        if (ClipArt.clipArtImage != null) {
            ClipArt.disableAll();
        }
        optionLayout.setVisibility(View.GONE);
        chooserBuilder = new AlertDialog.Builder(activityContext);
        LayoutInflater inflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.opencaremagarllerylayout, null);
        chooserBuilder.setView(dialogView);
        chooserBuilder.setTitle(Html.fromHtml("<font color='#141414'>Choose</font>"));
        LinearLayout cameraRow = (LinearLayout) dialogView.findViewById(R.id.OpenCamera);
        cameraRow.getLayoutParams().height = (displayWidth / 3);
        LinearLayout galleryRow = (LinearLayout) dialogView.findViewById(R.id.OpenGallery);
        galleryRow.getLayoutParams().height = (displayWidth / 3);
        ImageView c = (ImageView) dialogView.findViewById(R.id.cameraimg);
        c.getLayoutParams().width = displayWidth / 6;
        c.getLayoutParams().height = displayWidth / 6;
        ImageView g = (ImageView) dialogView.findViewById(R.id.galleryimg);
        g.getLayoutParams().width = displayWidth / 6;
        g.getLayoutParams().height = displayWidth / 6;
        chooserBuilder.setNegativeButton("Cancel", new CancelClickListener(this));

        chooserDialog = chooserBuilder.create();
        chooserDialog.setCanceledOnTouchOutside(false);
        chooserDialog.setOnShowListener(new DialogShowListener(this));

        chooserDialog.show();
        cameraRow.setOnClickListener(new CameraClickListener(this));
        galleryRow.setOnClickListener(new GalleryClickListener(this));
    }

    /**
     * The picker starts from defaultColor, and its result is handled by ColorPickerListener.
     */
    public void openColorDialog(View view) {
        ColorPickerDialog cpd = new ColorPickerDialog(EditingActivity.this, defaultColor, new ColorPickerListener(this));
        cpd.show();
    }

    public void openEffectFrame(View view) {
        if (ClipArt.clipArtImage != null) {
            ClipArt.disableAll();
        }
        // First tap opens the effects panel and swaps the gallery to effect thumbnails; the next
        // tap, with the flag now 1, closes it through selectEffectFrame.
        if (effectLayoutFlag == 0) {
            changeImage(1, 0);
            optionLayout.setVisibility(View.VISIBLE);
            frameGallery.setVisibility(View.VISIBLE);
            textStyleLayout.setVisibility(View.GONE);
            isFrameMode = false;
            galleryItems.clear();
            galleryItems.addAll(effectIcons);
            frameAdapter.notifyDataSetChanged();
            optionLayout.bringToFront();
            selectedView = view;
            // Picks the image that effects apply to. If touchMode is still 0, it takes the first
            // loaded slot; for example, with only image2 loaded, touchMode becomes 2 and
            // currentBitmap becomes image2. Once touchMode is set, it is kept.
            if (image1Bitmap != null || image2Bitmap != null) {
                if (EditorState.touchMode == 0) {
                    if (image1Bitmap != null) EditorState.touchMode = 1;
                    else if (image2Bitmap != null) EditorState.touchMode = 2;
                }
                currentBitmap = EditorState.touchMode == 1 ? image1Bitmap : image2Bitmap;
            }


            effectLayoutFlag = 1;
            frameLayoutFlag = 0;
            textLayoutFlag = 0;
        } else {
            selectEffectFrame(view);
        }
    }

    public void openFrameGallery(View view) {
        if (ClipArt.clipArtImage != null) {
            ClipArt.disableAll();
        }


        // Same toggle as the effects button: the first tap loads frameIcons into the shared
        // gallery, and the second tap closes the panel through selectGalleryImage.
        if (frameLayoutFlag == 0) {
            changeImage(0, 0);
            optionLayout.setVisibility(View.VISIBLE);
            optionLayout.bringToFront();
            frameGallery.setVisibility(View.VISIBLE);
            textStyleLayout.setVisibility(View.GONE);
            isFrameMode = true;
            galleryItems.clear();
            galleryItems.addAll(frameIcons);
            frameAdapter.notifyDataSetChanged();

            frameLayoutFlag = 1;

            textLayoutFlag = 0;
            effectLayoutFlag = 0;
        } else {
            selectGalleryImage(view);
        }
    }

    /**
     * The picked image comes back under galleryRequestCode and is decoded in onActivityResult.
     */
    public void openGallery() {
        Intent pi = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pi, galleryRequestCode);
    }

    public void openTexteffect(View view) {
        if (ClipArt.clipArtImage != null) {
            ClipArt.disableAll();
        }

        // Opening rebuilds the text panel each time: the views are looked up again, the text
        // resets to "Sample Text" with the cursor at the end, and the spinners return to the
        // stored selections.
        if (textLayoutFlag == 0) {
            changeImage(2, 0);
            optionLayout.setVisibility(View.VISIBLE);
            optionLayout.bringToFront();
            frameGallery.setVisibility(View.GONE);
            textLayoutFlag = 1;
            frameLayoutFlag = 0;
            effectLayoutFlag = 0;
            textStyleLayout.setVisibility(View.VISIBLE);
            textLinear = (LinearLayout) findViewById(R.id.textlinear);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(5, 5, 5, 5);
            param.gravity = Gravity.CENTER;
            textLinear.setLayoutParams(param);
            textRelative = (RelativeLayout) findViewById(R.id.textrelative);
            textRelative.getLayoutParams().width = displayWidth;


            previewText = (TextView) findViewById(R.id.colortext);
            textOptionsLayout = (RelativeLayout) findViewById(R.id.relativelayout2);
            nameInput = (EditText) findViewById(R.id.name);
            nameInput.setText("Sample Text");
            nameInput.setSelection(nameInput.getText().length());

            fontSpinner = (Spinner) findViewById(R.id.spinner1);
            styleSpinner = (Spinner) findViewById(R.id.spinner2);

            // One preview row per entry, passed to FontListAdapter.
            fontSamples = new String[]{"Sample Text", "Sample Text", "Sample Text", "Sample Text",
                    "Sample Text", "Sample Text", "Sample Text", "Sample Text",
                    "Sample Text", "Sample Text", "Sample Text", "Sample Text",
                    "Sample Text", "Sample Text", "Sample Text", "Sample Text",
                    "Sample Text", "Sample Text", "Sample Text"};


            fontSpinner.setAdapter(new FontListAdapter(EditingActivity.this, fontSamples));
            fontSpinner.setSelection(fontSelection);

            previewText.setTypeface(textTypeface);
            fontSpinner.setOnItemSelectedListener(new FontSpinnerListener(this));
            styleSpinner.setAdapter(new ArrayAdapter<String>(EditingActivity.this, R.layout.spinnertext, fontStyles));
            styleSpinner.setSelection(styleSelection);
            styleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this));
            previewText.setText(nameInput.getText().toString());
            previewText.setTypeface(textTypeface);

            nameInput.addTextChangedListener(new TextSyncWatcher(this));
            previewText = (TextView) findViewById(R.id.colortext);
            okButton = (ImageView) findViewById(R.id.ok);
            cancelButton = (ImageView) findViewById(R.id.cancel);
            // The OK and cancel buttons are square at displayHeight / 12, 160 px on a 1920 px
            // screen.
            okButton.getLayoutParams().width = displayHeight / 12;
            okButton.getLayoutParams().height = displayHeight / 12;
            cancelButton.getLayoutParams().width = displayHeight / 12;
            cancelButton.getLayoutParams().height = displayHeight / 12;
            okButton.setOnClickListener(new ApplyTextClickListener(this));
            cancelButton.setOnClickListener(new HideOptionsClickListener(this));
        } else {
            optionLayout.setVisibility(View.GONE);
            textLayoutFlag = 0;
            changeImage(0, 1);
        }
    }

    /**
     * The panel and bars are hidden and clip art is disabled before the drawing cache is taken, so
     * whatever of them lies inside mainLayout is left out of the saved image.
     */
    public void save(View view) {
        changeImage(3, 0);
        optionLayout.setVisibility(View.GONE);
        frameGallery.setVisibility(View.GONE);

        bottomLayout.setVisibility(View.INVISIBLE);
        picImageLayout.setVisibility(View.INVISIBLE);
        changeLayoutFlag();
        if (ClipArt.clipArtImage != null) {
            ClipArt.disableAll();
        }

        // The cache is copied with createBitmap before caching is switched off, because disabling
        // the drawing cache discards the cached bitmap.
        mainLayout.setDrawingCacheEnabled(true);
        savedBitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        // The name uses two-digit day, month, year, hour, minute and second, so two saves within
        // the same second get the same name, and the earlier file is deleted and replaced.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("ddMMyy_HHmmss");
        String filename = "Image-" + timeStampFormat.format(Calendar.getInstance().getTime()) + ".jpg";
        fileName = filename;
        savedFile = new File(saveFolder, filename);

        if (savedFile.exists()) {
            savedFile.delete();
        }
        outputStream = null;
        try {
            outputStream = new FileOutputStream(savedFile);
            // Compresses at jpegQuality (90). Only after the stream is closed is the file
            // registered with MediaStore and passed to AlbumsActivity.update.
            savedBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream);
            outputStream.flush();
            outputStream.close();
            Toast.makeText(activityContext, "Image saved successfully", Toast.LENGTH_SHORT).show();
            changeImage(0, 1);
            addImageToGallery(savedFile.getAbsolutePath(), activityContext);
            AlbumsActivity.update(savedFile.getAbsolutePath(), false);

            // Saves are counted only when a connection was seen at creation. If no ad is loaded,
            // saves 1 and 2 go straight to FinalScreenActivity, and save 3 shows the rating dialog
            // and resets the count, unless "never_show" is stored as true. When an ad is shown,
            // startIntent is not called here.
            if (isConnected) {
                saveCount++;
                if (SplashScreen.interstitialAd != null && SplashScreen.interstitialAd.isLoaded()) {
                    SplashScreen.interstitialAd.show();
                    SplashScreen.interstitialAd.setAdListener(new SplashAdListener(this));
                } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else if (saveCount == 3 && preferences.getBoolean("never_show", false) == false) {
                    saveCount = 0;
                    showRatusDialog();
                } else {
                    startIntent();
                }
            } else {
                startIntent();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the panel after an effect has been chosen, clearing only the effects flag and
     * resetting every icon.
     */
    public void selectEffectFrame(View view) {
        optionLayout.setVisibility(View.GONE);
        frameGallery.setVisibility(View.GONE);
        textStyleLayout.setVisibility(View.GONE);
        effectLayoutFlag = 0;
        changeImage(0, 1);
    }

    /**
     * The frame-panel counterpart of selectEffectFrame: it clears only frameLayoutFlag.
     */
    public void selectGalleryImage(View view) {
        optionLayout.setVisibility(View.GONE);
        frameGallery.setVisibility(View.GONE);
        textStyleLayout.setVisibility(View.GONE);
        frameLayoutFlag = 0;
        changeImage(0, 1);
    }

    /**
     * An instance field, so the count toward the rating dialog restarts from 0 whenever the
     * activity is created.
     */
    int saveCount = 0;

    /**
     * The transparent window background lets the layout's own shape show. The dialog is not
     * cancelable, so only its four controls, through their listeners, can close it. The text and
     * image rows get displayHeight / 7 and / 9, 274 px and 213 px on a 1920 px screen.
     */
    public void showRatusDialog() {
        try {
            final Dialog ratedialog = new Dialog(activityContext);
            ratedialog.setContentView(R.layout.rateus_dialog_layout);
            ratedialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ratedialog.setCancelable(false);
            ratedialog.show();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "font/ft1.otf");
            TextView title = (TextView) ratedialog.findViewById(R.id.tvTitle);
            title.setTypeface(typeface);
            RelativeLayout irl = (RelativeLayout) ratedialog.findViewById(R.id.ratusImgLayout);
            RelativeLayout trl = (RelativeLayout) ratedialog.findViewById(R.id.ratusTvLayout);
            trl.getLayoutParams().height = displayHeight / 7;
            irl.getLayoutParams().height = displayHeight / 9;

            ImageView ivClose = (ImageView) ratedialog.findViewById(R.id.ivClose);
            ImageView ivRateUs = (ImageView) ratedialog.findViewById(R.id.ivRateUs);
            TextView tvNeverShow = (TextView) ratedialog.findViewById(R.id.tvNeverShow);
            TextView tvWillDoLater = (TextView) ratedialog.findViewById(R.id.tvWillDoLater);

            ivClose.setOnClickListener(new DismissStartClickListener(this, ratedialog));
            ivRateUs.setOnClickListener(new RateAppClickListener(this, ratedialog));
            tvNeverShow.setOnClickListener(new NeverShowClickListener(this, ratedialog));
            tvWillDoLater.setOnClickListener(new WillDoLaterClickListener(this, ratedialog));
        } catch (Exception e) {
            Log.e("Error ", " Errro" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Passes the saved path under "final_image_path", so savedFile must have been set by save
     * before this runs.
     */
    public void startIntent() {
        Intent intent = new Intent(activityContext, FinalScreenActivity.class);
        intent.putExtra("final_image_path", savedFile.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Renders the text at 50 px onto a bitmap that is just large enough for it: the width is the
     * measured advance rounded, and the height runs from ascent to descent, so an ascent of -46.4
     * and a descent of 12.2 give a height of 59 with the baseline at 46.4. The shadow uses
     * shadowRadius and shadowDx in black.
     */
    public Bitmap textAsBitmap(String text, int textcolor, Typeface tt) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(50);
        textPaint.setColor(textcolor);
        textPaint.setTypeface(tt);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setShadowLayer(shadowRadius, shadowDx, 0, Color.BLACK);
        float baseline = -textPaint.ascent(); // ascent() is negative
        int width = (int) (textPaint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + textPaint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, textPaint);
        return image;
    }

}
