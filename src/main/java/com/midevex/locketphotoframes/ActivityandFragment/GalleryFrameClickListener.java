/*
 * Routes a tap on a frame list item according to the shared EditingActivity.frameLayoutFlag. In
 * frame mode (flag 1), an item whose photoList entry is false is applied at once, its layout
 * heights are set and the gallery opens. A true entry needs internet: the position goes into
 * EditorState.counter, a progress dialog shows and a rewarded ad starts loading. In any other
 * mode, the tap runs ApplyEffectTask for that position if a bitmap already exists, and otherwise
 * asks for an effect frame.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.EditorState;
import com.midevex.locketphotoframes.listeners.ItemClickListener;
import com.google.android.gms.ads.AdRequest;

final class GalleryFrameClickListener implements ItemClickListener {

    final EditingActivity activity;

    GalleryFrameClickListener( EditingActivity activity ){
        this.activity = activity;
    }

    @SuppressLint( "NewApi" )
    @Override
    public final void onClick(View view, int position) {

        if( EditingActivity.frameLayoutFlag == 1 ){

            // photoList holds boxed booleans indexed like the frame list, so a null entry at this
            // position throws NullPointerException on unboxing.
            if( !(boolean)EditorState.photoList.get( position ) ){

                activity.selectedFrameView.setImageResource( activity.frameIcons.get( position ) );
                // layoutHeights gets the same position, so the sizing matches the frame icon just
                // set.
                activity.layoutHeights( position );
                activity.selectGalleryImage( view );

            }else {

                if( !activity.connectionDetector.isConnectingToInternet() )

                    EditingActivity.showNoInternetDialog(activity);
                else{

                    // The position is put in shared static state before the ad request, because
                    // this listener keeps no record of it once it returns.
                    EditorState.counter = position;

                    activity.progressDialog.show();
                    activity.rewardedVideoAd.loadAd( activity.getString( R.string.rewarded_id )
                            , new AdRequest.Builder().build() );

                    if( activity.frameAdapter != null )
                        activity.frameAdapter.notifyDataSetChanged();
                }
            }
        }else {

            if ( activity.currentBitmap != null ) {


                ApplyEffectTask applyEffectTask = new ApplyEffectTask( activity );
                applyEffectTask.setposition(position);
                applyEffectTask.execute();
            }
            else
                activity.selectEffectFrame(view);
        }
    }

}
