/*
 * Binds an array of colour strings to square TextView swatches in a RecyclerView. Each non-empty
 * string is parsed with Color.parseColor into the swatch background, and an empty string becomes a
 * white swatch with a "+" on it.
 */
package com.midevex.locketphotoframes.colorPicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches, one for each colour code. An empty code is the entry that opens the
 * colour picker, shown as "+".
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {

    private final Context context;
    private final String[] colors;
    private final int size;

    public ColorAdapter(Context context, String[] colors, int displayHeight, int displayWidth) {
        this.context = context;
        this.colors = colors;
        // a swatch is a twelfth of the shorter side square
        size = Math.min(displayHeight, displayWidth) / 12;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView swatch = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // These margins are raw pixels, not dp.
        params.setMargins(4, 4, 4, 4);
        swatch.setLayoutParams(params);
        swatch.setGravity(Gravity.CENTER);
        swatch.setTextColor(Color.BLACK);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // An empty string marks the picker entry; any other string must be a form Color.parseColor
        // accepts, or binding throws IllegalArgumentException.
        boolean picker = colors[position].length() == 0;
        // Text and background are set on every bind because holders are reused for other
        // positions.
        holder.swatch.setText(picker ? "+" : "");
        holder.swatch.setBackgroundColor(picker ? Color.WHITE : Color.parseColor(colors[position]));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    static class SwatchHolder extends RecyclerView.ViewHolder {
        final TextView swatch;

        SwatchHolder(TextView swatch) {
            super(swatch);
            this.swatch = swatch;
        }
    }
}
