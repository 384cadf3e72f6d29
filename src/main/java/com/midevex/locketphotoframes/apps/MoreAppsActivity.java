/*
 * Lists apps from remote XML catalogs in two fixed four-row lists, with the category picked from a
 * spinner. A spinner choice sets AppCache.currentCategory, clears the shared static lists
 * firstApps and secondApps, and calls Appscategories. That method either copies the category's
 * lists from AppCache or starts an AppsLoadTask, which parses the category's feeds on a background
 * thread. Its onPostExecute then fills the shared lists, caches them in AppCache, attaches the
 * adapters and stretches each ListView to its full height. Both adapters always report four rows
 * and bind data only when their list holds at least four items. The banner ad is loaded only when
 * a connection was detected at creation.
 */
package com.midevex.locketphotoframes.apps;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MoreAppsActivity extends AppCompatActivity implements AdListenerInterface {

    /**
     * Reassigned to the newest load's spinner in each onPreExecute; each task also keeps its own
     * reference in bar, so removal never depends on this field.
     */
    public static ProgressBar progressBar;
    /**
     * Static, so these lists outlive the activity; onCreate and every spinner choice clear them,
     * and the adapters read them on every getView.
     */
    public static ArrayList<AppItem> firstApps = new ArrayList<AppItem>();
    public static ArrayList<AppItem> secondApps = new ArrayList<AppItem>();
    RelativeLayout mainLayout;
    ListView firstListView;
    ListView secondListView;
    FirstAppsAdapter firstAdapter;
    SecondAppsAdapter secondAdapter;
    AppRepository imageLoader;
    /**
     * Sampled once in onCreate and never re-checked. While it is false, a category with an empty
     * cache starts no load and its lists stay empty.
     */
    private Boolean connected = false;
    TextView titleView, moreButton;

    Typeface typeface;
    Bitmap bitmapImage;
    /**
     * Used to size list rows, icons and play buttons as fractions of the screen.
     */
    int screenWidth, screenHeight;
    private ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below, or the framework throws; the
        // title and fullscreen flags apply only below Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        setContentView(R.layout.activity_moreapps);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        titleView = (TextView) findViewById(R.id.activity_Name);
        // The adapters load this same asset font again in their own constructors.
        typeface = Typeface.createFromAsset(this.getAssets(), "font/tf9.ttf");
        titleView.setTypeface(typeface);

        moreButton = (TextView) findViewById(R.id.More);
        moreButton.setTypeface(typeface);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                // Opens a store search by publisher; without a handler for the market scheme, the
                // catch turns the tap into a logged no-op instead of a crash.
                appStoreIntent.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
                try {
                    startActivity(appStoreIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        //checking network connection
        connectionDetector = new ConnectionDetector(this);
        connected = connectionDetector.isConnectingToInternet();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null at this point because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final Intent intent = getIntent();

        // no internet layout when internet not available
        LinearLayout iv_no_internet = (LinearLayout) findViewById(R.id.nointernetlayout);
        LinearLayout scroll_lay = (LinearLayout) findViewById(R.id.ln_scroll_layout);
        // Offline, the app lists are hidden behind the no-internet layout and no banner request is
        // made.
        if (!connected) {
            iv_no_internet.setVisibility(View.VISIBLE);
            scroll_lay.setVisibility(View.GONE);
        } else {
            iv_no_internet.setVisibility(View.GONE);
            scroll_lay.setVisibility(View.VISIBLE);
            loadBanner();
        }

        // The adapters load every app icon into its row through this repository.
        imageLoader = new AppRepository(getApplicationContext());


        // Getting the selected image from first screen
        bitmapImage = intent.getParcelableExtra("bitmapImage");

        // Cancel Button to close current activity
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes the activity.
                finish();
            }
        });


        mainLayout = (RelativeLayout) findViewById(R.id.mainlay);

        // Initializing spinner to select category of apps to be displayed
        Spinner spinner = (Spinner) findViewById(R.id.moreapps_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.appbasic_apps, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        if (spinner != null) {
            spinner.setAdapter(adapter);
        }

        // Restores the stored category before the listener is attached. The spinner reports its
        // selection to the listener once laid out, which triggers the first Appscategories call.
        spinner.setSelection(AppCache.selectedCategory);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches on substrings of the label, and the category numbers do not follow
                // spinner order: Live wallpaper 0, Tools 1, Photo Suits 2, Photo Frames 3, Games
                // 4, More Apps 5. A label that matches none leaves the category and lists
                // untouched.
                String selectedItem = parent.getItemAtPosition(position).toString();
                if (selectedItem.contains("Live wallpaper")) {
                    AppCache.currentCategory = 0;
                    // Clearing first matters because Appscategories and onPostExecute only append,
                    // so without it items from the previous category would stay in the lists.
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                } else if (selectedItem.contains("Photo Frames")) {
                    AppCache.currentCategory = 3;
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                } else if (selectedItem.contains("Tools")) {
                    AppCache.currentCategory = 1;
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                } else if (selectedItem.contains("Photo Suits")) {
                    AppCache.currentCategory = 2;
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                } else if (selectedItem.contains("Games")) {
                    AppCache.currentCategory = 4;
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                } else if (selectedItem.contains("More Apps")) {
                    AppCache.currentCategory = 5;
                    firstApps.clear();
                    secondApps.clear();
                    Appscategories();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Appscategories uses these list views and adapters, so it must not run before they are
        // set here.
        firstListView = (ListView) findViewById(R.id.recycler_view1);
        secondListView = (ListView) findViewById(R.id.recycler_view2);
        firstAdapter = new FirstAppsAdapter(this);
        secondAdapter = new SecondAppsAdapter(this);

        // The lists are static and may still hold a previous instance's items.
        firstApps.clear();
        secondApps.clear();
    }
    /**
     * Set by Appscategories just before it constructs an AppsLoadTask, which copies them at
     * construction. Category 5 never sets secondaryUrl.
     */
    String primaryUrl;
    String secondaryUrl;
    String urlApps = "http://catalog.example/apps.xml";
    String urlLwp1 = "http://catalog.example/lwp1.xml";
    String urlLwp2 = "http://catalog.example/lwp2.xml";
    /**
     * Tools and Photo Suits use their "2" feed as the primary and their "1" feed as the secondary,
     * the reverse of the other paired categories.
     */
    String urlTools2 = "http://catalog.example/tools2.xml";
    String urlTools1 = "http://catalog.example/tools1.xml";
    String urlFrames1 = "http://catalog.example/pf1.xml";
    String urlFrames2 = "http://catalog.example/pf2.xml";
    String urlSuits2 = "http://catalog.example/ps2.xml";
    String urlSuits1 = "http://catalog.example/ps1.xml";
    String urlGames1 = "http://catalog.example/gms1.xml";
    String urlGames2 = "http://catalog.example/gms2.xml";

    /**
     * Handles the fetching of apps based on category.
     * The categories are :
     * Live wallpaper
     * Tools
     * Photo Suits
     * Photo Frames
     * Games
     * More Apps
     */
    public void Appscategories() {
        // Every case follows one pattern: if both cached lists are empty, pick the feed URLs and
        // start a load (only when connected); otherwise append the cached lists to the cleared
        // shared lists and show them at once. The title is set in both branches.
        switch (AppCache.currentCategory) {
            case 0: //live wallpapers
                if (AppCache.firstLiveWallpaperApps.size() == 0 && AppCache.secondLiveWallpaperApps.size() == 0) {
                    primaryUrl = urlLwp1;
                    secondaryUrl = urlLwp2;
                    titleView.setText("Live Wallpapers");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("Live Wallpapers");
                    firstApps.addAll(AppCache.firstLiveWallpaperApps);
                    secondApps.addAll(AppCache.secondLiveWallpaperApps);
                    firstListView.setAdapter(firstAdapter);
                    // Must follow setAdapter, because getListViewSize returns without resizing
                    // while the list has no adapter.
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;
            case 1: //Tools
                if (AppCache.firstToolApps.size() == 0 && AppCache.secondToolApps.size() == 0) {
                    primaryUrl = urlTools2;
                    secondaryUrl = urlTools1;
                    titleView.setText("Tools");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("Tools");
                    firstApps.addAll(AppCache.firstToolApps);
                    secondApps.addAll(AppCache.secondToolApps);
                    firstListView.setAdapter(firstAdapter);
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;
            case 2: //Photo suits
                if (AppCache.firstSuitApps.size() == 0 && AppCache.secondSuitApps.size() == 0) {
                    primaryUrl = urlSuits2;
                    secondaryUrl = urlSuits1;
                    titleView.setText("Photo Suit");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("Photo Suit");
                    firstApps.addAll(AppCache.firstSuitApps);
                    secondApps.addAll(AppCache.secondSuitApps);
                    firstListView.setAdapter(firstAdapter);
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;
            case 3: //Photo frames
                if (AppCache.firstFrameApps.size() == 0 && AppCache.secondFrameApps.size() == 0) {
                    primaryUrl = urlFrames1;
                    secondaryUrl = urlFrames2;
                    titleView.setText("Photo Frames");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("Photo Frames");
                    firstApps.addAll(AppCache.firstFrameApps);
                    secondApps.addAll(AppCache.secondFrameApps);
                    firstListView.setAdapter(firstAdapter);
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;
            case 4: //Games
                if (AppCache.firstGameApps.size() == 0 && AppCache.secondGameApps.size() == 0) {
                    primaryUrl = urlGames1;
                    secondaryUrl = urlGames2;
                    titleView.setText("Games");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("Games");
                    firstApps.addAll(AppCache.firstGameApps);
                    secondApps.addAll(AppCache.secondGameApps);
                    firstListView.setAdapter(firstAdapter);
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;
            case 5: //More apps
                // More Apps has a single feed, so only moreApps is checked and only primaryUrl is
                // set.
                if (AppCache.moreApps.size() == 0) {
                    primaryUrl = urlApps;
                    titleView.setText("More Apps");
                    if (connected)
                        new AppsLoadTask().execute("");
                } else {
                    titleView.setText("More Apps");
                    firstApps.addAll(AppCache.moreApps);
                    // Copies every item from index 4 onward into secondApps. With 10 items, the
                    // first list shows indices 0 to 3 and the second shows secondApps 0 to 3,
                    // which are firstApps 4 to 7. Fewer than 8 items leaves secondApps under four,
                    // and the second list binds nothing.
                    for (int i = 4; i < firstApps.size(); i++) {
                        secondApps.add(firstApps.get(i));
                    }
                    firstListView.setAdapter(firstAdapter);
                    getListViewSize(firstListView);
                    secondListView.setAdapter(secondAdapter);
                    getListViewSize(secondListView);
                }
                break;

        }
    }

    /**
     * The most recently started load, set on the UI thread in onPreExecute; onPostExecute compares
     * against it to drop superseded loads.
     */
    AppsLoadTask loadTask;

    public class AppsLoadTask extends AsyncTask<String, Void, Boolean> {
        // The category's feeds as they were when the load began, read into lists of its own, so a
        // category chosen meanwhile neither changes what this load reads nor sees its apps.
        final int category = AppCache.currentCategory;
        final String primary = primaryUrl, secondary = secondaryUrl;
        final ArrayList<AppItem> first = new ArrayList<AppItem>(), second = new ArrayList<AppItem>();
        /**
         * This task's own spinner, so it can be removed even after progressBar points to a newer
         * one.
         */
        ProgressBar bar;

        @Override
        protected Boolean doInBackground(String... params) {
            // Any exception from either feed makes the result false.
            boolean loaded = true;
            try {
                AppsXmlParserOne.parse(primary, first);
                // Category 5 has no secondary feed, and secondaryUrl may still hold another
                // category's URL, so it is skipped and second stays empty.
                if (category != 5) {
                    AppsXmlParserOne.parse(secondary, second);
                }
            } catch (final Exception ex) {
                loaded = false;
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(Boolean isOk) {
            super.onPostExecute(isOk);
            // A load that a later choice replaced only takes its own bar away. A failed load adds
            // no apps, so nothing is cached and the category is fetched again when next chosen.
            if (loadTask != this || category != AppCache.currentCategory) {
                mainLayout.removeView(bar);
                return;
            }
            if (isOk) {
                firstApps.addAll(first);
                secondApps.addAll(second);
            }
            // A load only starts when the category's cache is empty, and the shared lists were
            // cleared beforehand, so the cache receives exactly this load's items.
            switch (AppCache.currentCategory) {
                case (0):
                    AppCache.firstLiveWallpaperApps.addAll(firstApps);
                    AppCache.secondLiveWallpaperApps.addAll(secondApps);
                    break;
                case (1):
                    AppCache.firstToolApps.addAll(firstApps);
                    AppCache.secondToolApps.addAll(secondApps);
                    break;
                case (2):
                    AppCache.firstSuitApps.addAll(firstApps);
                    AppCache.secondSuitApps.addAll(secondApps);
                    break;
                case (3):
                    AppCache.firstFrameApps.addAll(firstApps);
                    AppCache.secondFrameApps.addAll(secondApps);
                    break;
                case (4):
                    AppCache.firstGameApps.addAll(firstApps);
                    AppCache.secondGameApps.addAll(secondApps);
                    break;
                case (5):
                    AppCache.moreApps.addAll(firstApps);
                    // Splits the single feed as in the cached path of Appscategories, so a fresh
                    // load and a cached one show the same rows.
                    for (int i = 4; i < firstApps.size(); i++) {
                        secondApps.add(firstApps.get(i));
                    }
                    break;
                default:
                    break;
            }
            // Adapters are attached only after the data is in place, and the lists are resized
            // after that, because the resize reads the adapter.
            firstListView.setAdapter(firstAdapter);
            secondListView.setAdapter(secondAdapter);

            getListViewSize(firstListView);
            getListViewSize(secondListView);
            // Removes only this task's own spinner.
            mainLayout.removeView(bar);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so an older task finishing later
            // sees it has been replaced.
            loadTask = this;

            progressBar = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleLarge);
            bar = progressBar;
            progressBar.setIndeterminate(true);
            // A 100-by-100 pixel spinner centered in mainLayout, shown until onPostExecute removes
            // it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainLayout.addView(progressBar, params);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    //sets the list view's height to the total height of all its items
    public static void getListViewSize(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            // when the adapter was not set yet
            return;
        }
        int calHeight = 0;

        //adapt height to the actual number of items
        for (int i = 0; i < adapter.getCount(); i++) {

            // A null convertView makes the adapter inflate a fresh row for each measurement.
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height,
            // which getView fixes at screenHeight / 6.
            View v = adapter.getView(i, null, list);
            v.measure(0, 0);
            //get every items's height
            calHeight += v.getMeasuredHeight();
        }

        //add all the dividers' height
        int divHeight = list.getDividerHeight() * (adapter.getCount() - 1);

        // Requires the list to already have layout params, as it does when it comes from the
        // inflated layout.
        ViewGroup.LayoutParams par = list.getLayoutParams();
        //get the final height
        par.height = divHeight + calHeight;
        list.setLayoutParams(par);
        list.requestLayout();

    }

    /**
     * Shows rows 0 to 3 of firstApps in the first list.
     */
    private class FirstAppsAdapter extends BaseAdapter {

        Typeface typeface;
        Context context;

        FirstAppsAdapter(Context context) {
            this.context = context;
            this.typeface = Typeface.createFromAsset(context.getAssets(), "font/tf9.ttf");
        }

        @Override
        public int getCount() {
            // Always four rows regardless of list size; the guard in getView decides whether a row
            // gets data.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not an AppItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class FirstAppHolder {
            RelativeLayout rootLayout, playLayout;
            ImageView iconView;
            TextView nameView, subtitleView;
            RelativeLayout clickLayout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            FirstAppHolder holder = null;

            // Standard holder pattern: views are looked up and sized once per inflated row, then
            // recovered from the tag when the row is recycled.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_items_display, parent, false);

                holder = new FirstAppHolder();
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.grid_type_games_Rel_1);

                holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.play_ReltiveLay);
                // On a 1080 × 1920 screen this gives a 135 × 60 px play button, a 1080 × 320 px
                // row and a 274 px square icon.
                holder.playLayout.getLayoutParams().width = screenWidth / 8; // Initializing Play Layout's width
                holder.playLayout.getLayoutParams().height = screenWidth / 18; // Initializing Play Layout's Height
                holder.iconView = (ImageView) convertView.findViewById(R.id.grid_image); // Initialize
                // ImageView
                holder.subtitleView = (TextView) convertView.findViewById(R.id.textView5_1); // Initialize
                // TextView
                holder.subtitleView.setTypeface(typeface);
                holder.nameView = (TextView) convertView.findViewById(R.id.textView2_1); // Initialize
                // TextView
                holder.nameView.setTypeface(typeface);

                // Refers to the same view as playLayout, so the click listener attaches to the
                // play button.
                holder.clickLayout = (RelativeLayout) convertView.findViewById(R.id.play_ReltiveLay); // Initialize
                // RelativeLayout
                ViewGroup.LayoutParams rootLayoutParams = holder.rootLayout.getLayoutParams(); // Setting
                // ViewGroup
                // Layout
                // Params

                rootLayoutParams.width = screenWidth;
                rootLayoutParams.height = (screenHeight / 6);

                ViewGroup.LayoutParams imageLayoutParams = holder.iconView.getLayoutParams();
                imageLayoutParams.width = screenHeight / 7;
                imageLayoutParams.height = screenHeight / 7;


                convertView.setTag(holder);
            } else {
                holder = (FirstAppHolder) convertView.getTag();
            }

            // Binding only when at least four items exist keeps positions 0 to 3 in range;
            // otherwise the row keeps its previous or default content.
            if (firstApps != null && firstApps.size() >= 4) {
                imageLoader.DisplayImage(firstApps.get(position).getImgUrl().toString(), holder.iconView);
                holder.nameView.setText(firstApps.get(position).getAppName());

                try {
                    // The listener is replaced on every bind, so a recycled row opens the app at
                    // its current position. It reads firstApps when clicked, not when bound.
                    holder.clickLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(firstApps.get(position).getAppUrl())));
                        }
                    });
                } catch (Exception e) {
                }

            }

            return convertView;
        }

    }

    /**
     * Mirrors FirstAppsAdapter but reads secondApps; playButtonLayout and playLayout refer to the
     * same view.
     */
    private class SecondAppsAdapter extends BaseAdapter {

        Context context;
        Typeface typeface;

        SecondAppsAdapter(Context context) {
            this.context = context;
            this.typeface = Typeface.createFromAsset(context.getAssets(), "font/tf9.ttf");
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class SecondAppHolder {
            RelativeLayout rootLayout;

            ImageView iconView;
            TextView nameView, subtitleView;
            RelativeLayout playButtonLayout, playLayout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            SecondAppHolder holder;

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_items_display, parent, false);

                holder = new SecondAppHolder();

                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.grid_type_games_Rel_1);
                holder.playButtonLayout = (RelativeLayout) convertView.findViewById(R.id.play_ReltiveLay);
                holder.playButtonLayout.getLayoutParams().width = screenWidth / 8;
                holder.playButtonLayout.getLayoutParams().height = screenWidth / 18;

                holder.iconView = (ImageView) convertView.findViewById(R.id.grid_image);
                holder.nameView = (TextView) convertView.findViewById(R.id.textView2_1);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.textView5_1);
                holder.subtitleView.setTypeface(typeface);
                holder.nameView.setTypeface(typeface);

                holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.play_ReltiveLay);
                ViewGroup.LayoutParams rootLayoutParams = holder.rootLayout.getLayoutParams();
                rootLayoutParams.width = screenWidth;
                rootLayoutParams.height = (screenHeight / 6);

                ViewGroup.LayoutParams imageLayoutParams = holder.iconView.getLayoutParams();
                imageLayoutParams.width = screenHeight / 7;
                imageLayoutParams.height = screenHeight / 7;

                convertView.setTag(holder);
            } else {
                holder = (SecondAppHolder) convertView.getTag();
            }

            // For More Apps this requires at least eight feed items, since secondApps starts at
            // feed index 4.
            if (secondApps != null && secondApps.size() >= 4) {
                imageLoader.DisplayImage(secondApps.get(position).getImgUrl().toString(), holder.iconView);
                holder.nameView.setText(secondApps.get(position).getAppName());

                try {
                    holder.playLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(secondApps.get(position).getAppUrl())));
                        }
                    });
                } catch (Exception e) {
                }

            }

            return convertView;
        }

    }

    /**
     * This method loads the Smaato banner ad.
     */
    private void loadBanner() {
        // Configures the Smaato banner with the publisher and ad-space ids from integer resources,
        // reloads it automatically at a frequency of 30, and leaves location updates off. Any
        // exception is swallowed, so an ad failure never stops the activity.
        try {
            BannerView adView = (BannerView) findViewById(R.id.banner);
            adView.addAdListener(this);
            adView.getAdSettings().setAdDimension(AdDimension.DEFAULT);
            adView.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
            adView.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Banner_AdSpace_id));
            adView.setAutoReloadEnabled(true);
            adView.setAutoReloadFrequency(30);
            adView.setLocationUpdateEnabled(false);
            adView.asyncLoadNewBanner();
        } catch (Exception ignored) {
        }


    }

    /**
     * Required by AdListenerInterface and registered in loadBanner, but it does nothing with the
     * received banner.
     */
    @Override
    public void onReceiveAd(AdDownloaderInterface adDownloaderInterface,
                            ReceivedBannerInterface receivedBannerInterface) {

    }
}
