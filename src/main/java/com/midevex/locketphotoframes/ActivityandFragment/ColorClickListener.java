/*
 * Handles taps in the color list. Position 0 opens a color dialog. Any other position parses the
 * matching entry of the activity's colorCodes with Color.parseColor and applies it as the swatch
 * color, the default color and the preview text color.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.midevex.locketphotoframes.listeners.ItemClickListener;

final class ColorClickListener implements ItemClickListener {

    final EditingActivity activity;

    ColorClickListener( EditingActivity activity ){
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick( View view, int position ) {

        Log.i("8****" , "Position==>" + String.valueOf( position) );

        // Position 0 is kept for the dialog, so colorCodes[0] is never parsed. A code that
        // parseColor cannot read makes it throw IllegalArgumentException.
        if( position > 0 ){
            String color =  activity.colorCodes[position];
            activity.swatchColor = ( Color.parseColor( color ) );

            activity.defaultColor = activity.swatchColor;
            activity.previewText.setTextColor(activity.swatchColor);
        }else {

            activity.openColorDialog( view );

        }

    }

}
