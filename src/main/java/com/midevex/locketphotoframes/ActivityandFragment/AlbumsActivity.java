/*
 * Builds the album from the .jpg files in the app's folder on external storage and shows them in a
 * two-column RecyclerView. onCreate clears and refills the static selectedPaths on every creation,
 * hands that list to FramesAdapter, and routes taps through RecyclerTouchListener to
 * ItemClickListener. update lets other screens add or drop a path in the same list, and
 * onActivityResult redraws the grid when a result with request code 35 comes back. The public
 * static fields outlive any one instance, so other screens can read and change them.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.listeners.RecyclerTouchListener;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the pictures saved by the editor in the app folder; a tap opens the final screen for one.
 */
public class AlbumsActivity extends AppCompatActivity {

    /** Paths of the saved pictures shown in the grid. */
    public static ArrayList selectedPaths = new ArrayList();
    /** The app folder, then the picture last tapped. */
    public static File rootDir;
    public static String imagePath;
    public static int imagePosition;

    Toolbar toolbar;
    RecyclerView albumGrid;
    FramesAdapter framesAdapter;

    /** Keeps selectedPaths in step with a picture saved (removed false) or deleted (removed true). */
    public static void update(String path, boolean removed) {
        // remove takes out only the first equal path and does nothing if the path is absent; add
        // appends even when the path is already listed.
        if (removed) {
            selectedPaths.remove(path);
        } else {
            selectedPaths.add(path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new AdsInitListener(this));
        setContentView(R.layout.activity_albums);

        toolbar = (Toolbar) findViewById(R.id.toolbar_albums);
        toolbar.setTitle("Album");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // The folder EditingActivity saves into.
        rootDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.app_name));
        // The list is static and survives earlier instances, so without clearing it each new album
        // would repeat every path.
        selectedPaths.clear();
        File[] files = rootDir.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the album empty.
        if (files != null) {
            for (File file : files) {
                // The match is case-sensitive, so a name ending in .JPG is skipped, and the order
                // follows listFiles, which guarantees none.
                if (file.getName().endsWith(".jpg")) {
                    selectedPaths.add(file.getAbsolutePath());
                }
            }
        }

        albumGrid = (RecyclerView) findViewById(R.id.album_grid);
        albumGrid.setLayoutManager(new GridLayoutManager(this, 2));
        framesAdapter = new FramesAdapter(this, selectedPaths, R.layout.adapter_frames_main, R.id.ivPic);
        albumGrid.setAdapter(framesAdapter);
        albumGrid.addOnItemTouchListener(new RecyclerTouchListener(this, albumGrid, new ItemClickListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The final screen may have deleted the picture (AlbumsActivity.update).
        if (requestCode == 35) {
            framesAdapter.notifyDataSetChanged();
        }
    }
}
