/*
 * Receives the rewarded video callbacks for FramesFragment's unlock flow. A loaded ad is shown and
 * the loading dialog closed, and a failed load only closes the dialog. On reward, the frame at
 * EditorState.counter is marked unlocked both in SharedPreferences and in photoList, and the grid
 * is redrawn; the remaining callbacks do nothing.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

final class RewardedAdListener2 implements com.google.android.gms.ads.reward.RewardedVideoAdListener {
    final FramesFragment fragment;

    RewardedAdListener2(FramesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRewardedVideoCompleted() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoStarted() {
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        fragment.rewardedAd.show();
        fragment.loadingDialog.dismiss();
    }

    @Override
    public final void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        Log.e("click Position", com.midevex.locketphotoframes.classes.EditorState.counter + " *** " + fragment.frameIndexList);
        // Store the clicked frame as unlocked.
        for (int i = 0, j = 0; i < FramesFragment.frameIds.length; i++) {
            if (fragment.frameIndexList.contains(i)) {
                // j advances with each listed index met, so the key written is the gridSizeNames
                // entry whose frameIndexList value equals counter. With {3, 7} and counter 7: at
                // i=3, 3≠7 and j becomes 1; at i=7, 7 matches and gridSizeNames[1] is set to
                // false.
                if ((int) fragment.frameIndexList.get(j) == com.midevex.locketphotoframes.classes.EditorState.counter) {
                    fragment.prefsEditor.putBoolean(com.midevex.locketphotoframes.classes.EditorState.gridSizeNames[j], false);
                }
                j++;
            }
        }
        // commit writes synchronously, so a later getFrameAdView or onResume reads the new flag.
        fragment.prefsEditor.commit();
        com.midevex.locketphotoframes.classes.EditorState.photoList.set(com.midevex.locketphotoframes.classes.EditorState.counter, false);
        fragment.frameGridAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("TAG1", "  ========   Failed  ===========   " + errorCode);
        fragment.loadingDialog.dismiss();
    }
}
