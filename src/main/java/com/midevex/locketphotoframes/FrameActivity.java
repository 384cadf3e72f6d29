/*
 * Frame picker that shows the locket drawables in a grid through FrameAdapter. On a tap it stores
 * the tapped position in SelectionState.frameIndex and starts Edit. Whether a Smaato banner is
 * shown is decided once in onCreate from ConnectionDetector. When online, the banner area is made
 * visible and onResume starts a banner load each time the screen comes back to the foreground.
 * Otherwise the area is removed from layout with GONE and no load is made.
 */
package com.midevex.locketphotoframes;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;

public class FrameActivity extends AppCompatActivity implements AdListenerInterface {

    GridView frameGrid;
    FrameAdapter frameAdapter;
    int screenWidth,screenHeight;
    /**
     * Grid positions index this array, and the stored SelectionState.frameIndex is such a
     * position, so reordering or inserting entries changes which frame a stored index means.
     */
    int[] frameIds={R.drawable.locket1,R.drawable.locket2,R.drawable.locket3,R.drawable.locket4,R.drawable.locket5,
            R.drawable.locket6,R.drawable.locket7,R.drawable.locket8,R.drawable.locket9,R.drawable.locket10,
            R.drawable.locket11,R.drawable.locket12,R.drawable.locket13,R.drawable.locket14,R.drawable.locket15,
            R.drawable.locket16,R.drawable.locket17,R.drawable.locket18,R.drawable.locket19,R.drawable.locket20,
            R.drawable.locket21,R.drawable.locket22,R.drawable.locket23,R.drawable.locket24,R.drawable.locket25
    };
    LinearLayout bannerLayout;
    ConnectionDetector connectionDetector;
    boolean hasInternet=false;


    /**
     * Sets the banner's publisher and adspace ids from integer resources, turns on auto reload
     * with frequency 30, turns off location updates, then starts an asynchronous load.
     */
    private void loadBanner() {
        // Any exception during setup is swallowed, so a missing banner view or an SDK error leaves
        // the screen usable without an ad.
        try {
            BannerView banner;
            banner = (BannerView)findViewById(R.id.banner);
            banner.addAdListener(this);
            banner.getAdSettings().setAdDimension(AdDimension.DEFAULT);
            banner.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
            banner.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Banner_AdSpace_id));
            banner.setAutoReloadEnabled(true);
            banner.setAutoReloadFrequency(30);
            banner.setLocationUpdateEnabled(false);
            banner.asyncLoadNewBanner();
        } catch(Exception e){}
    }

    /**
     * Required by AdListenerInterface; received ads need no handling here.
     */
    @Override
    public void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface receivedBanner) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        connectionDetector=new ConnectionDetector(FrameActivity.this);
        // Connectivity is checked only here, so gaining or losing a connection later does not
        // change the banner until the activity is created again.
        hasInternet=connectionDetector.isConnectingToInternet();
        frameGrid = (GridView)findViewById(R.id.framegrid);
        bannerLayout = (LinearLayout)findViewById(R.id.bannerlinlay1);

        if(hasInternet)
        {
            bannerLayout.setVisibility(View.VISIBLE);
        }
        else{
            bannerLayout.setVisibility(View.GONE);
        }

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        Typeface typeface=Typeface.createFromAsset(getAssets(), "font/tf9.ttf");
        SpannableStringBuilder SS=new SpannableStringBuilder("Select Frame");
        SS.setSpan(typeface, 0, SS.length(), 0);
        toolbar.setTitle(SS);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }

        });
        frameAdapter = new FrameAdapter(FrameActivity.this, frameIds,screenWidth,screenHeight);
        frameGrid.setAdapter(frameAdapter);
        frameGrid.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(FrameActivity.this,Edit.class);
                // The position is stored before Edit is started, so it is already set when Edit's
                // onCreate runs.
                SelectionState.frameIndex=position;
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(hasInternet)
        {
            // Runs on every resume while online, starting a new load each time.
            loadBanner();
        }
    }
}
