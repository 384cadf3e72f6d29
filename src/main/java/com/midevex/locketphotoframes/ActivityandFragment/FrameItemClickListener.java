/*
 * Handles a tap on a frame cell in FramesFragment by storing the position in EditorState as both
 * selectedFramePosition and counter, then opening EditingActivity for a free frame or starting the
 * rewarded-ad unlock for a locked one.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.view.View;

import com.midevex.locketphotoframes.R;

final class FrameItemClickListener implements com.midevex.locketphotoframes.listeners.ItemClickListener {
    final FramesFragment fragment;

    FrameItemClickListener(FramesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int position) {
        com.midevex.locketphotoframes.classes.EditorState.selectedFramePosition = position;
        // RewardedAdListener2.onRewarded reads counter to know which frame to unlock.
        com.midevex.locketphotoframes.classes.EditorState.counter = position;
        // Locked frames are unlocked by watching a rewarded video.
        if (com.midevex.locketphotoframes.classes.EditorState.photoList.get(position)) {
            if (fragment.connectionDetector.isConnectingToInternet()) {
                // The dialog stays up until RewardedAdListener2 dismisses it when the ad loads or
                // fails to load.
                fragment.loadingDialog.show();
                fragment.rewardedAd.loadAd(fragment.getString(R.string.rewarded_id), new com.google.android.gms.ads.AdRequest.Builder().build());
            } else
                fragment.No_Internet_Dialouge();
        } else {
            Intent in = new Intent(fragment.context, EditingActivity.class);
            fragment.startActivity(in);
        }
    }
}
