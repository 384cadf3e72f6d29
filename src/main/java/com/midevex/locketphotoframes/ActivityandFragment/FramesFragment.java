/*
 * Shows the thirty bundled frames in a two-column grid and keeps track of which of them are locked
 * behind a rewarded video. Lock state lives in the static EditorState.photoList, one Boolean per
 * frameIds index. onCreateView builds it from SharedPreferences: indices listed in
 * EditorState.gridSizes use the flag stored under the matching gridSizeNames key, locked by
 * default, and every other index is free. Taps go to FrameItemClickListener and ad callbacks to
 * RewardedAdListener2, which writes the flag back. When needsRefresh is set, onResume rereads the
 * flags and redraws the grid, and the rewarded ad follows the fragment's pause, resume and
 * destroy.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FramesFragment extends Fragment {
	/**
	 * Static, and replaced with a fresh time-based name on each onCreateView.
	 */
	public static File shareFile;
	int screenHeight;
	int screenWidth;
	com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
	Context context;
	RecyclerView recyclerView;
	FrameGridAdapter frameGridAdapter;
	public static int[] frameIds = {
		R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
		R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
		R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
		R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
		R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25,
		R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30
	};
	/**
	 * Holds the entries of EditorState.gridSizes, and position j pairs with gridSizeNames[j].
	 */
	ArrayList frameIndexList;
	ProgressDialog loadingDialog;
	com.midevex.locketphotoframes.classes.ConnectionDetector connectionDetector;
	SharedPreferences prefs;
	/**
	 * onResume reloads lock flags only while this is true, then resets it.
	 */
	public static boolean needsRefresh = false;
	/**
	 * Shared with RewardedAdListener2, which writes unlock flags through it.
	 */
	SharedPreferences.Editor prefsEditor;

	public FramesFragment() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		View rootView = inflater.inflate(R.layout.fragment_frames, container, false);
		// Recreate the output folder and pick a new file name for the saved frame.
		File shareDir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.hello_world) + File.separator);
		// File.delete removes only an empty directory; a non-empty one is kept, and mkdirs then
		// returns false without error.
		if (shareDir.exists())
			shareDir.delete();
		shareDir.mkdirs();
		// The millisecond timestamp prefix gives each call its own name ending in frames.jpg.
		shareFile = new File(shareDir, String.valueOf(System.currentTimeMillis()) + "frames.jpg");
		connectionDetector = new com.midevex.locketphotoframes.classes.ConnectionDetector(context);
		// The list is replaced before getFrameAdView fills it, so it ends with exactly
		// frameIds.length entries rather than growing on each recreation.
		com.midevex.locketphotoframes.classes.EditorState.photoList = new ArrayList<>();
		context = getActivity();
		prefs = getActivity().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Must be built before getFrameAdView, which reads it.
		frameIndexList = new ArrayList(Arrays.asList(com.midevex.locketphotoframes.classes.EditorState.gridSizes));
		getFrameAdView();
		recyclerView = rootView.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		GridLayoutManager manager = new GridLayoutManager(rootView.getContext(), 2);
		manager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(manager);
		// Keeps every cell cached, so scrolling back does not rebind and reload images.
		recyclerView.setItemViewCacheSize(frameIds.length);
		frameGridAdapter = new FrameGridAdapter(getActivity(), frameIds);
		recyclerView.setAdapter(frameGridAdapter);
		recyclerView.addOnItemTouchListener(new com.midevex.locketphotoframes.listeners.RecyclerTouchListener(getActivity(),
			recyclerView, new FrameItemClickListener(this)));
		// The listener is attached below, before any tap can call loadAd.
		rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(getContext());

		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage("Loading..");
		// Style 0 is the spinner style.
		loadingDialog.setProgressStyle(0);
		// Not cancelable, so only the ad callbacks close it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		rewardedAd.setRewardedVideoAdListener(new RewardedAdListener2(this));
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		rewardedAd.destroy(getActivity());
	}

	@Override
	public final void onPause() {
		super.onPause();
		rewardedAd.pause(getActivity());
	}

	@Override
	public final void onResume() {
		super.onResume();
		Log.e("onResume", needsRefresh + "");
		if (needsRefresh) {
			for (int i = 0; i < com.midevex.locketphotoframes.classes.EditorState.gridSizes.length; i++) {
				// Each gridSizes[i] index takes the flag under gridSizeNames[i]: if gridSizes[0]
				// were 5, photoList[5] would take the value stored under gridSizeNames[0].
				com.midevex.locketphotoframes.classes.EditorState.photoList.set(com.midevex.locketphotoframes.classes.EditorState.gridSizes[i],
					prefs.getBoolean(com.midevex.locketphotoframes.classes.EditorState.gridSizeNames[i], true));
			}
			frameGridAdapter.notifyDataSetChanged();
			needsRefresh = false;
		}
		rewardedAd.resume(getActivity());
	}

	// Frames listed in gridSizes stay locked until their stored flag is cleared; all others are free.
	public final void getFrameAdView() {
		// j counts the listed indices met in ascending i, so the k-th one reads gridSizeNames[k];
		// this agrees with onResume's pairing only when gridSizes is ascending without duplicates.
		// With {3, 7}, index 3 reads gridSizeNames[0], index 7 reads gridSizeNames[1], and all
		// others get false.
		for (int i = 0, j = 0; i < frameIds.length; i++) {
			if (frameIndexList.contains(i)) {
				com.midevex.locketphotoframes.classes.EditorState.photoList.add(prefs.getBoolean(com.midevex.locketphotoframes.classes.EditorState.gridSizeNames[j], true));
				j++;
			} else
				com.midevex.locketphotoframes.classes.EditorState.photoList.add(false);
		}
	}

	public final void No_Internet_Dialouge() {
		AlertDialog.Builder ald;
		// From Lollipop on, the dialog uses the Material alert theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ald = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
		}
		else {
			ald = new AlertDialog.Builder(context);
		}
		ald.setMessage("No Internet Connection please try again later.");
		// Both buttons only dismiss, so the frame stays locked and no ad is requested.
		ald.setPositiveButton("Ok", new NoInternetOkListener(this));
		ald.setNegativeButton("Cancel", new NoInternetCancelListener(this));
		ald.create();
		ald.show();
	}
}
