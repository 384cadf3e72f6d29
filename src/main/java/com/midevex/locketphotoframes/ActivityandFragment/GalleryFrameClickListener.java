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

        if( EditingActivity.frameMenuState == 1 ){

            if( !(boolean)EditorState.photoList.get( position ) ){

                activity.selectedFrameView.setImageResource( (int)activity.frameIds.get( position ) );
                activity.layoutHeights( position );
                activity.selectGalleryImage( view );

            }else {

                if( !activity.networkChecker.isConnectingToInternet() )

                    activity.showInternetAlert();
                else{

                    EditorState.counter = position;

                    activity.progressDialog.show();
                    activity.rewardedAd.loadAd( activity.getString( R.string.rewarded_id )
                            , new AdRequest.Builder().build() );

                    if( activity.frameAdapter != null )
                        activity.frameAdapter.notifyDataSetChanged();
                }
            }
        }else {

            if ( activity.pickedBitmap != null ) {


                ApplyEffectTask mApplyEffectTask = new ApplyEffectTask( activity );
                mApplyEffectTask.setposition(position);
                mApplyEffectTask.execute();
            }
            else
                activity.selectEffectFrame(view);
        }
    }

}
