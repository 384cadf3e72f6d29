/*
 * Drives a rewarded video: the ad is shown as soon as it loads, and a load failure only hides the
 * progress dialog. A reward sets to false the prefs flag and the photoList entry for the frame at
 * EditorState.counter, then refreshes the frame grid.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import com.midevex.locketphotoframes.classes.EditorState;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class RewardedAdListener implements RewardedVideoAdListener {
    final EditingActivity activity;

    @Override
    public final void onRewarded(RewardItem reward) {
        this.activity.progressDialog.dismiss();
        int listIndex = 0;

        // Walk the frames; listIndex counts the positions found in gridSizeList
        for (int position = 0; position < this.activity.frameIcons.size(); position++) {
            if (this.activity.gridSizeList.contains(Integer.valueOf(position))) {
                // This compares the listIndex-th entry of gridSizeList, not position itself, with
                // counter. gridSizeNames needs an entry for every match.
                if (((Integer) this.activity.gridSizeList.get(listIndex)).intValue() == EditorState.counter) {
                    this.activity.editor.putBoolean(EditorState.gridSizeNames[listIndex], false);
                }
                ++listIndex;
            }
        }

        // commit writes the edits synchronously before FramesFragment is flagged to refresh.
        this.activity.editor.commit();
        FramesFragment.needsRefresh = true;
        EditorState.photoList.set(EditorState.counter, Boolean.valueOf(false));
        if (this.activity.frameAdapter != null) {
            // isFrameMode is set only when frameAdapter exists, just before the adapter redraws.
            EditingActivity.isFrameMode = true;
            this.activity.frameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {

    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        // The progress dialog is dismissed only after show is called.
        this.activity.rewardedVideoAd.show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onRewardedVideoAdOpened() {

    }

    @Override
    public final void onRewardedVideoCompleted() {

    }

    @Override
    public final void onRewardedVideoStarted() {

    }

    RewardedAdListener(EditingActivity activity) {
        this.activity = activity;
    }
}
