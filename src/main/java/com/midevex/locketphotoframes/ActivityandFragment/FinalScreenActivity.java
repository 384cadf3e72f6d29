package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a saved picture with its share targets, delete and the "More Apps [Ads]" list of the
 * third feed (EditorState.newAppsList).
 */
public class FinalScreenActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView finalImage;
    GridView shareGrid;
    ShareAdapter shareAdapter;
    ArrayList<ShareAppInfo> shareApps = new ArrayList<ShareAppInfo>();
    /** Parallel lists: a share target named targetAppNames[i] gets the title colour appColors[i]. */
    ArrayList targetAppNames = new ArrayList(Arrays.asList("WhatsApp", "Facebook", "Instagram", "Messenger", "Gmail"));
    ArrayList appColors = new ArrayList(Arrays.asList("#25D366", "#3B5998", "#C13584", "#0084FF", "#D44638"));
    String imagePath;
    Dialog deleteDialog;
    int screenWidth, dialogWidth;
    boolean isConnected;
    RecyclerView appGrid;
    AppListAdapter appAdapter;
    TextView moreAppsText;
    /**
     * A Handler built without a Looper binds to the Looper of the creating thread, here the main
     * thread, so delayedTask runs where it may touch views.
     */
    Handler handler = new Handler();
    Runnable delayedTask = new AppPanelRefresher(this);
    int pollCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new AdInitListener(this));
        setContentView(R.layout.activity_final_screen);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        dialogWidth = screenWidth;
        // Read once at creation; a later change of connection is not seen through this field.
        isConnected = new ConnectionDetector(getApplicationContext()).isConnectingToInternet();

        toolbar = (Toolbar) findViewById(R.id.toolbar_final);
        toolbar.setTitle("Share");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

        imagePath = getIntent().getStringExtra("final_image_path");
        finalImage = (ImageView) findViewById(R.id.final_image);
        // decodeFile returns null when the path can't be decoded, and a null bitmap leaves the
        // view empty.
        finalImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        // Every installed app that takes an image, then the general chooser as the last entry.
        PackageManager packageManager = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        // One ResolveInfo is returned per matching activity, so an app with two such activities is
        // listed twice.
        List<ResolveInfo> targets = packageManager.queryIntentActivities(sendIntent, 0);
        for (ResolveInfo info : targets) {
            ShareAppInfo app = new ShareAppInfo(this);
            app.setPackName(info.activityInfo.packageName);
            app.setAppName(info.loadLabel(packageManager).toString());
            app.setIcon(info.loadIcon(packageManager));
            shareApps.add(app);
        }
        // More is given no package name, unlike every entry added in the loop above.
        ShareAppInfo more = new ShareAppInfo(this);
        more.setAppName("More");
        more.setIcon(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_share));
        shareApps.add(more);

        // One row: a column a fifth of the screen wide for each entry, scrolled sideways.
        shareGrid = (GridView) findViewById(R.id.share_grid);
        // The integer division comes first: with 6 entries on a 1080 px screen each column is 216
        // px and the grid 1296 px, wider than the screen.
        shareGrid.getLayoutParams().width = shareApps.size() * (screenWidth / 5);
        shareGrid.setNumColumns(shareApps.size());
        shareAdapter = new ShareAdapter(this, this, shareApps);
        shareGrid.setAdapter(shareAdapter);

        moreAppsText = (TextView) findViewById(R.id.more_apps_text);
        appGrid = (RecyclerView) findViewById(R.id.app_grid);
        appGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        handler.postDelayed(delayedTask, 1000L);
    }

    /** The delete button (android:onClick): asks before deleting. */
    public void delete(View view) {
        // A new dialog is built on every tap and replaces the one held in deleteDialog.
        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.delete_dialog);
        deleteDialog.findViewById(R.id.btn_yes).setOnClickListener(new DeleteClickListener(this));
        deleteDialog.findViewById(R.id.btn_no).setOnClickListener(new DismissClickListener(this));
        deleteDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending run of delayedTask so it does not fire after the activity is gone.
        handler.removeCallbacks(delayedTask);
    }
}
