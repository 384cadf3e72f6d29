/*
 * Supplies RecyclerView rows that show frame images loaded by Glide from the String entries of an
 * untyped list. The constructor caches the screen size from the hosting Activity. Each bind uses
 * that size to set the row height. View holders are AppListViewHolder instances built over the
 * adapter_frames_main layout.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midevex.locketphotoframes.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class FramesAdapter extends RecyclerView.Adapter<AppListViewHolder> {

    ArrayList items;
    Context context;
    int screenWidth, screenHeight;
    LayoutInflater inflater;

    public FramesAdapter(Context context, ArrayList items,
                            int listViewItemViewId, int listViewItemId) {
        this.items = items;
        this.context = context;

        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager()
                                              .getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        inflater = ( LayoutInflater )context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder( AppListViewHolder viewHolder, int position ) {

        // Both the image and the hidden whitespace layout are sized to 40% of the screen height.
        // For example, a 2000 pixel tall screen gives 2000 / 2.5 = 800 pixels, and the int cast
        // drops any fraction.
        viewHolder.image.getLayoutParams().height = (int)( screenHeight/2.5 );
        viewHolder.whitespaceLayout.getLayoutParams().height = (int)( screenHeight/2.5 );
        viewHolder.whitespaceLayout.setVisibility( View.GONE );

        // Every list entry must be a String, or this cast throws ClassCastException. The stub
        // drawable shows until Glide finishes loading.
        Glide.with( context )
                .load( ( String )items.get( position ) )
                .placeholder(R.drawable.ic_stub)
                .into( viewHolder.image );

    }

    @Override
    public final AppListViewHolder onCreateViewHolder( ViewGroup viewGroup, final int i ){

        View view;
        // attachToRoot is false because the RecyclerView attaches row views itself.
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_frames_main, viewGroup, false);

        return new AppListViewHolder(this, view);

    }
}
