/*
 * Hosts the more-apps grid and holds the state its helper classes share: the views, the measured
 * screen size, a Handler and the polling runnable. onCreateView measures the screen, keeps the
 * grid and error views hidden and schedules the first poll. LoadAppsRunnable, RetryClickListener
 * and onActivityResult then switch views and refresh the list, which lives in static EditorState
 * fields. The fields are package-private so those helpers can change visibility directly.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.midevex.locketphotoframes.classes.EditorState;

import java.util.ArrayList;

/**
 * Grid of other apps read from EditorState.updateAppsList. It starts with the spinner showing, and
 * LoadAppsRunnable later shows either the grid or the retry view.
 */
public final class MoreAppsFragment extends Fragment {

    public static int selectedIndex = -1;
    public static boolean connectionChecked = false;


    ArrayList items;

    /**
     * Filled in onCreateView from display metrics; AppGridAdapter sizes cards from them, so they
     * are 0 before that runs.
     */
    int screenWidth;
    int screenHeight;
    Context context ;
    Handler handler;
    /**
     * Static, so the count of empty polls is shared across instances; LoadAppsRunnable resets it
     * to 0 on the 15th.
     */
    public static int retryCount;
    public AppGridAdapter adapter;

    GridView gridView;
    ProgressBar progressBar;
    TextView errorText;
    RelativeLayout retryLayout;
    ConnectionDetector networkChecker;

    public MoreAppsFragment() {
        items = new ArrayList();
        // new Handler() binds to the looper of the constructing thread, which is where every poll
        // then runs.
        handler = new Handler();
        loadAppsRunnable = new LoadAppsRunnable(this);
    }

    public final void no_Internet_Dialouge() {
        AlertDialog.Builder builder;
        // The Material alert theme exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        else
            builder = new AlertDialog.Builder(context);
        builder.setMessage("Sorry No Internet Connection please try again later");
        builder.setPositiveButton(
                "Ok",
                new PositiveDialogListener(this));
        builder.setNegativeButton("Cancel",
                new NegativeDialogListener(this));
        builder.create();
        builder.show();
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 143 is the request code used when an app from the list is opened
        if (requestCode == 143) {
            // Copy the current entries first, because updateAppsList is cleared below and
            // loadUndowloadedApp is given the old list.
            ArrayList olist = new ArrayList();
            olist.addAll(EditorState.updateAppsList);
            // Installed package names are refreshed before the list is rebuilt from the snapshot.
            EditorState.installedPackageNames.clear();
            EditorState.installedPackageNames.addAll(MainActivity.getInstalledApps());
            EditorState.updateAppsList.clear();
            EditorState.updateAppsList.addAll(MainActivity.loadUndowloadedApp(olist));
            // adapter stays null until the first successful poll creates it.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("onCreate", "onCreate");
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_moreapps, viewgroup, false);

        // Assigned here because getActivity is available once the view is created;
        // no_Internet_Dialouge builds its dialog with this context.
        context = getActivity();
        networkChecker = new ConnectionDetector(context);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        gridView = (GridView)view.findViewById(R.id.gridView1);
        gridView.setVisibility(View.GONE);

        errorText = (TextView)view.findViewById(R.id.net_error);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);

        retryLayout = (RelativeLayout)view.findViewById(R.id.retry);
        LayoutParams layoutparams = retryLayout.getLayoutParams();
        // Example: on a 1080x1920 screen the retry button is 540 - 135 = 405 px wide and 160 px
        // tall.
        layoutparams.width = screenWidth / 2 - screenWidth / 8;
        layoutparams.height = screenHeight / 12;
        retryLayout.setVisibility(View.GONE);
        retryLayout.setOnClickListener(new RetryClickListener(this, view));

        // The first poll runs after one second; LoadAppsRunnable reposts itself each second until
        // the list fills or the 15th empty poll.
        handler.postDelayed(loadAppsRunnable, 1000L);

        gridView.setOnItemClickListener(new AppItemClickListener(this));
        return view;
    }

    /**
     * Assigned in the constructor; one instance is kept so that removeCallbacks matches what was
     * posted.
     */
    final Runnable loadAppsRunnable;

    public void onDestroyView() {
        super.onDestroyView();
    }
}
