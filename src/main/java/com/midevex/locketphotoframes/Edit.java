/*
 * Runs the locket editor: the user fills two photo slots from the camera or the gallery behind a
 * chosen frame overlay, adds a text sticker, and then saves a snapshot of the composed layout
 * before the final screen opens. Tapping a slot sets photoTarget and opens the static
 * camGalDialog. onActivityResult then loads the picked image into SelectionState and the matching
 * photo view, and gives that view a touch listener. The text panel keeps text, color, typeface and
 * shadow in fields. Its Done button renders them with textAsBitmap into a ClipArt inside
 * imageLayout. The toolbar Done item calls tempSave and then starts FinalActivity. Static fields
 * such as activity, photoFile and the display sizes are set in onCreate, so onCreate must run
 * before camGalDialog or onActivityResult.
 */
package com.midevex.locketphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.midevex.locketphotoframes.classes.PrimaryTouchListener;
import com.midevex.locketphotoframes.classes.SecondaryTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class Edit extends AppCompatActivity {
    /**
     * Chooses which slot the next picked photo fills: 0 is the first slot and any other value the
     * second. Each slot tap sets it before the dialog opens, and onActivityResult reads it.
     */
    static int photoTarget = 0;
    static boolean fromCamera = false;
    /**
     * Holds the file the camera app writes its capture to. onCreate picks it, and
     * onSaveInstanceState stores it so the same path survives recreation.
     */
    public static File photoFile;
    /**
     * The current editor, set in onCreate. The static camGalDialog uses it as the dialog's
     * context, to build the FileProvider URI and to start the picker activities.
     */
    public static Activity activity;
    ImageView dynamicImage;
    ImageView firstPhotoView;
    ImageView secondPhotoView;
    /**
     * Copy of imageLayout's drawing cache that tempSave takes when the toolbar Done item is
     * pressed.
     */
    static Bitmap savedBitmap;
    /**
     * Both size pairs get the same pixel values from the display metrics in onCreate, and many
     * views are sized as fractions of them.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int displayWidth;
    public static int displayHeight;
    static Uri photoUri;
    File photoDir;
    /**
     * Both are set by tempSave. savedPath is set only after the PNG has been written and the
     * stream closed without an exception.
     */
    static File savedFile;
    static String savedPath;
    ImageView firstImage;
    ImageView secondImage;
    ImageView frameView;
    RelativeLayout frameLayer;
    Gallery frameGallery;
    FrameAdapter frameAdapter;
    RelativeLayout imageLayout;
    BottomNavigationView bottomNav;
    StateListDrawable stateDrawable;
    /**
     * Its length of 15 sets the row count of the style gallery, so typefaces needs at least 15
     * entries or getView would index past its end.
     */
    static String[] labels = {"Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline", "Glowline",};
    static Typeface typefaces[];
    /**
     * View holder kept in each style row's tag so that a recycled row skips findViewById.
     */
    public static class TypefaceHolder {
        TextView textView;
    }
    /**
     * Feeds the font style gallery. Row i shows labels[i] drawn in typefaces[i], so the two arrays
     * line up by index, and getItem returns the typeface rather than the label.
     */
    public class TypefaceAdapter extends BaseAdapter {
        Context context;
        Typeface typefaces[];
        String labels[];
        LayoutInflater inflater = null;

        public TypefaceAdapter(Edit context, String[] labels, Typeface[] typefaces) {
            this.context = context;
            this.typefaces = typefaces;
            this.labels = labels;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int i) {
            return typefaces[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TypefaceHolder typefaceHolder;
            if (view == null) {
                // Inflates only when there is no recycled row. A recycled row brings back its
                // holder from the tag.
                view = inflater.inflate(R.layout.textview, null);
                typefaceHolder = new TypefaceHolder();
                typefaceHolder.textView = (TextView) view
                        .findViewById(R.id.typefaceetxt);
                view.setTag(typefaceHolder);
            } else {
                typefaceHolder = (TypefaceHolder) view.getTag();
            }
            // Color, text, typeface and size are set on every call so that a recycled row never
            // keeps the values of its earlier position.
            typefaceHolder.textView.setTextColor(getResources().getColor(R.color.apps_bg));
            typefaceHolder.textView.setText(labels[i]);
            typefaceHolder.textView.setTypeface(typefaces[i]);
            // setTextSize(float) takes scaled pixels, and integer division drops the fraction: a
            // 1080 px wide screen gives 27 sp.
            typefaceHolder.textView.setTextSize(screenWidth / 40);
            // The cast assumes the row's parent gives MarginLayoutParams. The top margin is in
            // pixels, 54 px on a 1080 px screen.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) typefaceHolder.textView.getLayoutParams();
            layoutParams.topMargin = screenWidth / 20;
            return view;
        }
    }

    Typeface typeface;
    private GoogleApiClient apiClient;
    /**
     * The single text sticker. The first Done creates it, and later Done presses reuse it with a
     * new bitmap.
     */
    ClipArt clipArt;
    /**
     * Text panel holding the input, the preview, the style and color galleries and the shadow bar.
     * The bottom navigation toggles it.
     */
    RelativeLayout dialogLayout;
    RelativeLayout fontStyleLayout;
    RelativeLayout fontColorLayout;
    LinearLayout fontTextLayout;
    LinearLayout fontSubLayout;
    Gallery styleGallery;
    Gallery colorGallery;
    Button dialogBackButton;
    Button fontButton;
    Button fontColorButton;
    Button doneButton;
    TextView fontColorText;
    TextView fontText;
    TextView previewText;
    EditText textInput;
    /**
     * The current text, color and typeface choices that Done passes to textAsBitmap.
     */
    String text;
    int textColor;
    static Typeface currentTypeface;
    Bitmap textBitmap;
    Snackbar snackbar;
    SeekBar shadowSeekBar;
    /**
     * Walks only the direct children of imageLayout and calls visiball on each ClipArt. Other
     * views are skipped.
     */
    public void Visibleall() {
        for (int i = 0; i < imageLayout.getChildCount(); i++) {
            if (imageLayout.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) imageLayout.getChildAt(i)).visiball();
            }
        }
    }

    /**
     * Same walk as Visibleall, calling disableAll on each ClipArt. It runs on a touch of the
     * layout, on a click of the sticker, before the snapshot and at the end of Done.
     */
    public void disableall() {
        for (int i = 0; i < imageLayout.getChildCount(); i++) {
            if (imageLayout.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) imageLayout.getChildAt(i)).disableAll();
            }
        }
    }
    boolean zoomReady = true;

    /**
     * The touch listener state is static, so it is shared by every PrimaryTouchListener. This
     * resets it only on the first call for this Edit instance, because zoomReady then stays false.
     * Later photos loaded into the first slot keep the existing matrix and scale.
     */
    public void defaultZoomValues() {
        if (zoomReady) {
            // Mode 0 matches neither DRAG (1) nor ZOOM (2), so no gesture is in progress after the
            // reset.
            PrimaryTouchListener.mode = 0;
            // These are 'static' attributes
            PrimaryTouchListener.DRAG = 1; // movement of 1 finger
            PrimaryTouchListener.ZOOM = 2; // pinch zoom
            PrimaryTouchListener.scale = 1;
            PrimaryTouchListener.lastView = null;
            PrimaryTouchListener.oldDistance = 0f;
            PrimaryTouchListener.startRotation = 0f;
            // Fresh matrices drop any pan, zoom or rotation left from an earlier session of this
            // shared static state.
            PrimaryTouchListener.savedMatrix = new Matrix();
            PrimaryTouchListener.matrix = new Matrix();
            PrimaryTouchListener.start = new PointF();
            PrimaryTouchListener.mid = new PointF();
            zoomReady = false;
        }
    }

    /**
     * One-shot guard for the second slot's static touch state. It is kept apart from zoomReady so
     * that each slot resets on its own first load.
     */
    boolean secondaryZoomReady = true;

    /**
     * Mirrors defaultZoomValues for SecondaryTouchListener. The reset runs only when the first
     * photo is loaded into the second slot; later loads keep the existing matrix and scale.
     */
    public void defaultSecondaryZoomValues() {
        if (secondaryZoomReady) {
            SecondaryTouchListener.mode = 0;
            // These are 'static' attributes
            SecondaryTouchListener.DRAG = 1; // movement of 1 finger
            SecondaryTouchListener.ZOOM = 2; // pinch zoom
            SecondaryTouchListener.scale = 1;
            SecondaryTouchListener.lastView = null;
            SecondaryTouchListener.oldDistance = 0f;
            SecondaryTouchListener.startRotation = 0f;
            SecondaryTouchListener.matrix = new Matrix();
            SecondaryTouchListener.savedMatrix = new Matrix();
            SecondaryTouchListener.start = new PointF();
            SecondaryTouchListener.mid = new PointF();


            secondaryZoomReady = false;
        }
    }

    // Turns off the shifting animation of the bottom navigation through reflection
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the first child of the navigation view is its menu view. Any other child type
        // throws a ClassCastException, which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Looks up the private field by name. If the Material library in use has no such
            // field, NoSuchFieldException is caught and the bar keeps its default shifting.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Turns off shifting on each item and then reapplies the item's own checked state
            // after the change.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        setContentView(R.layout.edit);
        getCurrentFocus();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        typeface = Typeface.createFromAsset(getAssets(), "font/tf9.ttf");
        SpannableStringBuilder str = new SpannableStringBuilder("Edit");
        str.setSpan(typeface, 0, str.length(), 0);
        toolbar.setTitle(str);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bottomNav = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        disableShiftMode(bottomNav);
        firstImage = (ImageView) findViewById(R.id.firstimage);
        secondImage = (ImageView) findViewById(R.id.secondimage);
        frameView = (ImageView) findViewById(R.id.locketimg);
        // The frame view starts with the frame whose index is already stored in SelectionState, so
        // that index must be from 0 to 24 to fit locketIds.
        frameView.setImageResource(locketIds[SelectionState.frameIndex]);
        frameGallery = (Gallery) findViewById(R.id.framegallery);
        frameLayer = (RelativeLayout) findViewById(R.id.rgbg);
        // Alpha 150 out of 255 leaves the frame panel's background partly see-through.
        frameLayer.getBackground().setAlpha(150);
        activity = this;
        firstPhotoView = (ImageView) findViewById(R.id.firstimage1);
        secondPhotoView = (ImageView) findViewById(R.id.secondimage1);
        imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);
        SpannableStringBuilder fstr = new SpannableStringBuilder("Frames");
        fstr.setSpan(typeface, 0, fstr.length(), 0);
        bottomNav.getMenu().findItem(R.id.btnfrm1).setTitle(fstr);
        SpannableStringBuilder tstr = new SpannableStringBuilder("Text");
        tstr.setSpan(typeface, 0, tstr.length(), 0);
        bottomNav.getMenu().findItem(R.id.btntxt1).setTitle(tstr);
        // Frames and Text act as toggles for two panels that never show together, because opening
        // either one hides the other. An item is set unchecked while its panel is open and checked
        // again when the panel closes. Returning false stops the view from applying its own
        // selection, so only the states set here show. For example, tapping Frames while the frame
        // panel is hidden hides the text panel, shows frameLayer and unchecks Frames.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.btnfrm1:
                        bottomNav.getMenu().findItem(R.id.btntxt1).setChecked(true);
                        dialogLayout.setVisibility(View.GONE);
                        if (frameLayer.getVisibility() == View.VISIBLE) {
                            frameLayer.setVisibility(View.GONE);
                            bottomNav.getMenu().findItem(R.id.btnfrm1).setChecked(true);
                        } else {
                            frameLayer.setVisibility(View.VISIBLE);
                            bottomNav.getMenu().findItem(R.id.btnfrm1).setChecked(false);
                        }
                        break;
                    case R.id.btntxt1:
                        bottomNav.getMenu().findItem(R.id.btnfrm1).setChecked(true);
                        frameLayer.setVisibility(View.GONE);
                        if (dialogLayout.getVisibility() == View.VISIBLE) {
                            bottomNav.getMenu().findItem(R.id.btntxt1).setChecked(true);
                            dialogLayout.setVisibility(View.GONE);
                        } else {
                            bottomNav.getMenu().findItem(R.id.btntxt1).setChecked(false);
                            dialogLayout.setVisibility(View.VISIBLE);
                        }
                        break;

                }
                return false;
            }
        });

        // Fifteen slots to match labels. The asset file names are not in index order; slots 3 and
        // 4 load f16 and f17. If one load throws, the catch leaves that entry and every later
        // entry null.
        typefaces = new Typeface[15];
        try {
            typefaces[0] = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
            typefaces[1] = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
            typefaces[2] = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
            typefaces[3] = Typeface.createFromAsset(getAssets(), "fonts/f16.ttf");
            typefaces[4] = Typeface.createFromAsset(getAssets(), "fonts/f17.ttf");
            typefaces[5] = Typeface.createFromAsset(getAssets(), "fonts/f6.ttf");
            typefaces[6] = Typeface.createFromAsset(getAssets(), "fonts/f7.ttf");
            typefaces[7] = Typeface.createFromAsset(getAssets(), "fonts/f8.ttf");
            typefaces[8] = Typeface.createFromAsset(getAssets(), "fonts/f9.ttf");
            typefaces[9] = Typeface.createFromAsset(getAssets(), "fonts/f10.ttf");
            typefaces[10] = Typeface.createFromAsset(getAssets(), "fonts/f11.ttf");
            typefaces[11] = Typeface.createFromAsset(getAssets(), "fonts/f12.ttf");
            typefaces[12] = Typeface.createFromAsset(getAssets(), "fonts/f13.ttf");
            typefaces[13] = Typeface.createFromAsset(getAssets(), "fonts/f14.ttf");
            typefaces[14] = Typeface.createFromAsset(getAssets(), "fonts/f15.ttf");

        } catch (Exception e) {

        }
        // The frame gallery lists all 25 locketIds thumbnails and borders the one at
        // SelectionState.frameIndex.
        frameAdapter = new FrameAdapter(this);
        frameGallery.setAdapter(frameAdapter);
        frameGallery.setSpacing(3);
        frameGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the choice in SelectionState, swaps the overlay and notifies the adapter
                // so that the border moves to the new thumbnail.
                SelectionState.frameIndex = position;
                frameView.setImageResource(locketIds[position]);
                frameAdapter.notifyDataSetChanged();
            }
        });
        // The app folder on external storage is created when it is missing, and the result of
        // mkdirs is not checked.
        photoDir = new File(Environment.getExternalStorageDirectory(), "Locket Photo Frames");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        // The file name is fixed once per editor from the current time and kept when the activity
        // is recreated, for example while the camera is open. Every camera capture in this editor
        // writes to the same file. The 1888 result branch reads it back from there.
        photoFile = savedInstanceState == null ? new File(photoDir, System.currentTimeMillis() + "locketphoto.jpg") : (File) savedInstanceState.getSerializable("photoFile");
        // Each slot sets photoTarget before opening the dialog so the result lands in that slot.
        // The snackbar is only built here; onActivityResult shows it after a photo loads.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoTarget = 0;
                snackbarDialog(view);
                camGalDialog();
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoTarget = 1;
                snackbarDialog(view);
                camGalDialog();
            }
        });
        // A touch on the layout passes every sticker through disableall. The null check skips the
        // walk until a sticker exists. Returning false lets the layout's normal touch handling go
        // on.
        imageLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    if (clipArt != null) {
                        disableall();
                    }

                } catch (Exception e) {
                }
                return false;
            }
        });
        dialogLayout = (RelativeLayout) findViewById(R.id.dialoglayout);
        // The panel takes h/2 - h/10 of the screen height: on a 1920 px screen that is 960 - 192 =
        // 768 px.
        dialogLayout.getLayoutParams().height = screenHeight / 2 - screenHeight / 10;
        dialogLayout.getBackground().setAlpha(150);
        fontTextLayout=(LinearLayout) findViewById(R.id.fonttxtlayout);
        // On a 1920 px screen the text row is 320 px high and the sub row 48 px.
        fontTextLayout.getLayoutParams().height=screenHeight/6;
        fontSubLayout=(LinearLayout)findViewById(R.id.fontsub);
        fontSubLayout.getLayoutParams().height=screenHeight/40;
        fontColorText = (TextView) findViewById(R.id.fontcolortxt);
        fontText = (TextView) findViewById(R.id.fonttxt);
        previewText = (TextView) findViewById(R.id.previewtxt);
        // Scaled-pixel size from the width: 1080 / 30 = 36 sp.
        previewText.setTextSize(screenWidth / 30);
        textInput = (EditText) findViewById(R.id.editText);
        previewText.setText(textInput.getText().toString());
        fontStyleLayout = (RelativeLayout) findViewById(R.id.fontstylelayout);
        fontColorLayout = (RelativeLayout) findViewById(R.id.fontcolorlayout);
        dialogBackButton = (Button) findViewById(R.id.dialogbtnBack);
        doneButton = (Button) findViewById(R.id.buttonDone);
        fontButton = (Button) findViewById(R.id.fontbtn);
        // A StateListDrawable whose only entry has an empty state set matches every state, so it
        // works as a plain background. The fonts tab starts selected and the color tab unselected.
        stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.fonts_selected));
        fontButton.setBackgroundDrawable(stateDrawable);
        fontColorButton = (Button) findViewById(R.id.fontcolorbtn);
        stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.color_unselected));
        fontColorButton.setBackgroundDrawable(stateDrawable);
        styleGallery = (Gallery) findViewById(R.id.stylegallery);
        styleGallery.setAdapter(new TypefaceAdapter(this, labels, typefaces));
        styleGallery.setSpacing(screenWidth / 20);
        colorGallery = (Gallery) findViewById(R.id.colorgallery);
        colorGallery.setAdapter(new SuitAdapter(this, colorIds));
        colorGallery.setSpacing(screenWidth / 20);
        shadowSeekBar = (SeekBar) findViewById(R.id.shadowseekBar);
        // Progress runs from 0 to 3 and is used as the shadow's x and y offset in pixels, both in
        // the preview and in the rendered sticker.
        shadowSeekBar.setMax(3);
        text = textInput.getText().toString();
        // Defaults are the first color and the first typeface. colorHexes and the swatch images in
        // colorIds share positions, with twelve entries each.
        textColor = Color.parseColor(colorHexes[0]);
        currentTypeface = typefaces[0];
        previewText.setTextColor(textColor);
        previewText.setTypeface(currentTypeface);
        // Every edit copies the input into the preview and into text, so Done and the preview see
        // the same string.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previewText.setText(textInput.getText().toString());
                text = textInput.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The font tab highlights itself with the dark background and light text, gives the color
        // tab the light scheme, and shows the style gallery instead of the color gallery.
        fontStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateDrawable = new StateListDrawable();
                stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.fonts_selected));
                fontButton.setBackgroundDrawable(stateDrawable);
                stateDrawable = new StateListDrawable();
                stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.color_unselected));
                fontColorButton.setBackgroundDrawable(stateDrawable);
                fontColorLayout.setBackgroundColor(Color.parseColor("#6facd9"));
                fontStyleLayout.setBackgroundColor(Color.parseColor("#00477f"));
                fontColorText.setTextColor(Color.parseColor("#01487f"));
                fontText.setTextColor(Color.parseColor("#b8c3d1"));
                colorGallery.setVisibility(View.GONE);
                styleGallery.setVisibility(View.VISIBLE);
            }
        });
        // The color tab reverses the highlight colors and shows the color gallery instead of the
        // style gallery.
        fontColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateDrawable = new StateListDrawable();
                stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.color_selected));
                fontColorButton.setBackgroundDrawable(stateDrawable);
                stateDrawable = new StateListDrawable();
                stateDrawable.addState(new int[]{}, getResources().getDrawable(R.drawable.fonts_selected));
                fontButton.setBackgroundDrawable(stateDrawable);
                fontColorLayout.setBackgroundColor(Color.parseColor("#00477f"));
                fontStyleLayout.setBackgroundColor(Color.parseColor("#6facd9"));
                fontText.setTextColor(Color.parseColor("#01487f"));
                fontColorText.setTextColor(Color.parseColor("#b8c3d1"));
                colorGallery.setVisibility(View.VISIBLE);
                styleGallery.setVisibility(View.GONE);
            }
        });
        // A click and a selection both set the typeface. Gallery reports a selection whenever an
        // item settles in the centre, so scrolling alone changes the font.
        styleGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentTypeface = typefaces[position];
                previewText.setTypeface(currentTypeface);
            }
        });
        styleGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentTypeface = typefaces[position];
                previewText.setTypeface(currentTypeface);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A click recolors only the preview. textColor, which Done uses, changes only in
        // onItemSelected below.
        colorGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                previewText.setTextColor(Color.parseColor(colorHexes[position]));
            }
        });
        colorGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                textColor = Color.parseColor(colorHexes[position]);
                previewText.setTextColor(textColor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Hides the panel and keeps the current choices and the sticker as they are.
        dialogBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLayout.setVisibility(View.GONE);
            }
        });
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The value is kept for Done. The preview shadow uses radius 5 and its own color,
                // while textAsBitmap draws radius 1 in a different color, so the preview shadow
                // and the sticker shadow differ.
                shadowProgress = i;
                previewText.setShadowLayer(5, i, i, Color
                        .parseColor("#b7ecf4"));
                Log.e("msg", "prograss" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty input is replaced with the default label, which also keeps textAsBitmap
                // from getting a zero-width bitmap.
                text = textInput.getText().toString();
                if (text == null || text.equalsIgnoreCase("")) {
                    text = "Glowline";
                }
                // The text is drawn at 40 px with the current color, typeface and shadow offset.
                // The ClipArt calls below render the same inputs again.
                textBitmap = textAsBitmap(text, 40, textColor, currentTypeface, shadowProgress);
                // From API 11 on, the text becomes the single ClipArt sticker. On older versions
                // each Done adds a new ImageView with a PrimaryTouchListener, which shares that
                // listener's static state with the first photo slot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Only the first Done in this editor creates a ClipArt. Later presses reuse
                    // the same instance and give it the new bitmap.
                    if (clipArt == null) {
                        clipArt = new ClipArt(Edit.this, textAsBitmap(text, 40, textColor, currentTypeface, shadowProgress));
                    } else {
                        // The sticker is removed before addView below because a view that still
                        // has a parent cannot be added again.
                        imageLayout.removeView(clipArt);
                        clipArt.change(textAsBitmap(text, 40, textColor, currentTypeface, shadowProgress));

                    }
                    imageLayout.addView(clipArt);
                    clipArt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableall();
                        }
                    });
                    // Every ClipArt child of imageLayout gets textBitmap on its inner image view,
                    // and the stickers are made visible. The final disableall then runs on all of
                    // them.
                    for (int i = 0; i < imageLayout.getChildCount(); i++) {
                        if (imageLayout.getChildAt(i) instanceof ClipArt) {
                            ClipArt ca = (ClipArt) imageLayout.getChildAt(i);
                            ca.clipArt.setImageBitmap(textBitmap);
                            Visibleall();

                        }
                    }
                    disableall();

                } else {
                    dynamicImage = new ImageView(Edit.this);
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    dynamicImage.setLayoutParams(para);
                    dynamicImage.setImageBitmap(textBitmap);
                    dynamicImage.setScaleType(ImageView.ScaleType.MATRIX);
                    dynamicImage.setOnTouchListener(new PrimaryTouchListener());
                    imageLayout.addView(dynamicImage);
                }
                // The panel closes after each Done on either API branch.
                dialogLayout.setVisibility(View.GONE);
            }
        });
        // App Indexing client. onStart connects it and starts the view action, and onStop ends the
        // action and disconnects.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();
    }

    /**
     * Static, so it depends on activity and photoFile from onCreate and on displayWidth. The
     * dialog is square at displayWidth / 1.5 on each side, 720 px on a 1080 px screen. Each icon
     * is 154 px, and each tap area is 216 px wide and 540 px high.
     */
    public static void camGalDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cam_gal_dialog);
        int width = (int) (displayWidth / 1.5f);
        int height = (int) (displayWidth / 1.5f);
        dialog.getWindow().setLayout(width, height);
        // A tinted background at alpha 120 out of 255 keeps the screen behind the dialog partly
        // visible.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#7b1f83"));
        colorDrawable.setAlpha(120);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        RelativeLayout cameraLayer = (RelativeLayout) dialog.findViewById(R.id.camera_rellay);
        RelativeLayout galleryLayer = (RelativeLayout) dialog.findViewById(R.id.gallery_rellay);
        ImageView cameraImage = (ImageView) dialog.findViewById(R.id.cameraimage);
        ImageView galleryImage = (ImageView) dialog.findViewById(R.id.galleryimage);
        cameraImage.getLayoutParams().width = displayWidth / 7;
        cameraImage.getLayoutParams().height = displayWidth / 7;
        galleryImage.getLayoutParams().width = displayWidth / 7;
        galleryImage.getLayoutParams().height = displayWidth / 7;
        cameraLayer.getLayoutParams().width = (int) (displayWidth / 5f);
        cameraLayer.getLayoutParams().height = displayWidth / 2;
        galleryLayer.getLayoutParams().width = (int) (displayWidth / 5f);
        galleryLayer.getLayoutParams().height = displayWidth / 2;
        cameraLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromCamera = true;
                dialog.dismiss();
                // The camera writes its full image to photoFile through EXTRA_OUTPUT, from Android 7
                // on through the app's FileProvider. Request code 1888 is the one onActivityResult
                // treats as a camera result. The gallery uses request code 0.
                photoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile) : FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoUri);
                intent.putExtra(
                        "return-data", true
                );
                activity
                        .startActivityForResult(
                                intent,
                                1888);
            }
        });
        galleryLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery pick uses request code 0, and onActivityResult reads the image from
                // the returned intent's data URI.
                fromCamera = false;
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, 0);
            }
        });
        RelativeLayout descriptionLayer = (RelativeLayout) dialog.findViewById(R.id.view);
        // The description area is one sixth of the display height.
        descriptionLayer.getLayoutParams().height = displayHeight / 6;
        dialog.show();
    }

    /**
     * Adapter for the frame thumbnails. Its getView compares each position with
     * SelectionState.frameIndex, so the highlight follows whatever index the click handler stores.
     */
    public class FrameAdapter extends BaseAdapter {
        Context context;
        ImageLoader imageLoader;
        LayoutInflater inflater;
        public FrameAdapter(Edit context) {
            this.context = context;
            // The shared ImageLoader is initialised with default settings each time this adapter
            // is built.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return locketIds.length;
        }

        @Override
        public Object getItem(int i) {
            return locketIds[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.galleryxml, null);
                holder = new FrameHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.clickimg);
                view.setTag(holder);
            } else {
                holder = (FrameHolder) view.getTag();
            }
            // Thumbnails are displayWidth / 4 by displayWidth / 3, which gives 270 by 360 px on a
            // 1080 px screen.
            holder.imageView.getLayoutParams().width = displayWidth / 4;
            holder.imageView.getLayoutParams().height = displayWidth / 3;
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setPadding(2, 2, 2, 2);
            holder.imageView.setImageResource(locketIds[i]);
            // The border goes only on the selected frame. The else branch clears the background
            // because a recycled view may still have a border from its earlier position.
            if (SelectionState.frameIndex == i) {
                holder.imageView.setBackgroundResource(R.drawable.boarder);
            } else {
                holder.imageView.setBackgroundResource(0);
            }
            return view;
        }

        class FrameHolder {
            ImageView imageView;
        }

        /**
         * One holder field for the whole adapter is reassigned on each getView call and only used
         * within that call.
         */
        FrameHolder holder;
    }

    /**
     * Builds the view action that onStart and onStop pass to App Indexing for this screen.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Edit Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == 0) {
                    Uri selectedImage = data.getData();
                    try {
                        if (photoTarget == 0) {
                            SelectionState.firstBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            firstImage.setVisibility(View.GONE);
                            firstPhotoView.setImageBitmap(SelectionState.firstBitmap);
                            firstPhotoView.setOnTouchListener(new PrimaryTouchListener());
                            // Runs after the listener is attached, and it resets the shared pan
                            // and zoom state only on the first load into this slot.
                            defaultZoomValues();
                        } else {
                            SelectionState.secondBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            secondImage.setVisibility(View.GONE);
                            secondPhotoView.setImageBitmap(SelectionState.secondBitmap);
                            secondPhotoView.setOnTouchListener(new SecondaryTouchListener());
                            defaultSecondaryZoomValues();
                        }
                        // Shows the hint snackbar that the slot tap built in snackbarDialog.
                        snackbar.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 1888) {
                    if (resultCode == RESULT_OK) {
                        if (photoTarget == 0) {
                            // Reads the capture from the file rather than from data, because the
                            // camera was given EXTRA_OUTPUT and wrote the full image to photoFile.
                            SelectionState.firstBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), Uri.fromFile(photoFile));
                            firstImage.setVisibility(View.GONE);
                            firstPhotoView.setImageBitmap(SelectionState.firstBitmap);
                            firstPhotoView.setOnTouchListener(new PrimaryTouchListener());
                            defaultZoomValues();
                        } else {
                            SelectionState.secondBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), Uri.fromFile(photoFile));
                            secondImage.setVisibility(View.GONE);
                            secondPhotoView.setImageBitmap(SelectionState.secondBitmap);
                            secondPhotoView.setOnTouchListener(new SecondaryTouchListener());
                            defaultSecondaryZoomValues();
                        }
                        snackbar.show();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item from the menu resource is hidden, so only the remaining items show.
        getMenuInflater().inflate(R.menu.editmenu, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the snapshot, the stickers go through disableall and both panels are closed with
        // their tabs checked, so tempSave captures imageLayout in that state before FinalActivity
        // starts.
        if (item.getItemId() == R.id.btndone) {
            if (clipArt != null) {
                disableall();
            }
            bottomNav.getMenu().findItem(R.id.btnfrm1).setChecked(true);
            bottomNav.getMenu().findItem(R.id.btntxt1).setChecked(true);
            dialogLayout.setVisibility(View.GONE);
            frameLayer.setVisibility(View.GONE);
            tempSave();
            startActivity(new Intent(Edit.this, FinalActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera's target path so that onCreate, after a recreation, reads the capture
        // from the same file.
        outState.putSerializable("photoFile", photoFile);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Connects before starting the indexing action, and onStop ends the action before
        // disconnecting.
        apiClient.connect();
        AppIndex.AppIndexApi.start(apiClient, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(apiClient, getIndexApiAction());
        apiClient.disconnect();
    }

    /**
     * Only builds and styles the snackbar; onActivityResult shows it. It is pinned to the top with
     * a margin of screenWidth / 5, 216 px on a 1080 px screen. The cast assumes the snackbar's
     * layout params are FrameLayout.LayoutParams.
     */
    public void snackbarDialog(View view) {
        snackbar = Snackbar.make(view, "If u want edit image then double tap screen", Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#7b1f83"));
        snackbarView.setAlpha(0.7f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = screenWidth / 5;
        snackbarView.setLayoutParams(layoutParams);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20f);
    }

    public void tempSave() {
        // The cache is copied with createBitmap before caching is turned off, because turning it
        // off destroys the cached bitmap.
        imageLayout.setDrawingCacheEnabled(true);
        savedBitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());
        imageLayout.setDrawingCacheEnabled(false);
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/inpaint/");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // The name is fixed, so each save overwrites the previous PNG. PNG is lossless, so the
        // quality value of 100 has no effect.
        savedFile = new File(Environment.getExternalStorageDirectory() + "/inpaint/seconds.png");
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(savedFile);
            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.close();
            savedPath = savedFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // to convert the text into bitmap
    public Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface t, int shadowProgress) {
        // Sizes the bitmap to fit the text exactly: the width is the measured advance rounded to
        // the nearest pixel, and the height runs from the ascent to the descent. For example, with
        // an ascent of -37 and a descent of 10, the baseline is 37 and the height 47. Empty text
        // measures 0 wide, and createBitmap rejects a zero width.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(t);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setShadowLayer(1f, shadowProgress, shadowProgress, Color
                .parseColor("#1f6eac"));
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 on the baseline puts the tallest glyph's top at the bitmap's top edge.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * The 25 frame overlays. SelectionState.frameIndex, the frame gallery positions and frameView
     * all index this array.
     */
    private int[] locketIds = {R.drawable.locket1, R.drawable.locket2, R.drawable.locket3, R.drawable.locket4, R.drawable.locket5, R.drawable.locket6, R.drawable.locket7, R.drawable.locket8, R.drawable.locket9, R.drawable.locket10, R.drawable.locket11, R.drawable.locket12, R.drawable.locket13, R.drawable.locket14, R.drawable.locket15, R.drawable.locket16, R.drawable.locket17, R.drawable.locket18, R.drawable.locket19, R.drawable.locket20, R.drawable.locket21, R.drawable.locket22, R.drawable.locket23, R.drawable.locket24, R.drawable.locket25};
    /**
     * The shadow offset from 0 to 3 that the seek bar sets and Done passes to textAsBitmap.
     */
    int shadowProgress = 0;
    /**
     * Feeds the color swatch gallery with images from suitIds. getItem returns the position, which
     * the gallery listeners use to index colorHexes.
     */
    public class SuitAdapter extends BaseAdapter {
        Context context;
        int[] suitIds;
        LayoutInflater inflater;

        public SuitAdapter(Edit context, int[] suitIds) {
            this.context = context;
            this.suitIds = suitIds;
        }

        @Override
        public int getCount() {
            return suitIds.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The inflater is looked up on every call, not once in the constructor.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            SuitHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.suitimg, null);
                holder = new SuitHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.suitview);
                // Size and margin are set only when a row is inflated, and recycled rows keep
                // them: a square of screenWidth / 10 with a top margin of screenWidth / 40, 108 px
                // and 27 px on a 1080 px screen.
                holder.imageView.getLayoutParams().height = screenWidth / 10;
                holder.imageView.getLayoutParams().width = screenWidth / 10;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.imageView.getLayoutParams();
                layoutParams.topMargin = screenWidth / 40;
                view.setTag(holder);

            } else {
                holder = (SuitHolder) view.getTag();
            }
            holder.imageView.setImageResource(suitIds[i]);
            return view;
        }

        public class SuitHolder {
            ImageView imageView;
        }
    }

    int extraOffset = 0;

    /**
     * The twelve swatch images. Their order must match colorHexes, because a gallery position
     * picks the hex string at the same index.
     */
    int[] colorIds = {R.drawable.color1,
            R.drawable.color2, R.drawable.color3, R.drawable.color4,
            R.drawable.color5, R.drawable.color6, R.drawable.color7,
            R.drawable.color8, R.drawable.color9, R.drawable.color10,
            R.drawable.color11, R.drawable.color12};
    String colorHexes[] = {"#f26522", "#00bff3", "#00c853", "#d500f9", "#69f0ae",
            "#7c4dff", "#6d4c41", "#aba000", "#ffd54f", "#008993", "#ffacb5",
            "#ff8808"};
}
