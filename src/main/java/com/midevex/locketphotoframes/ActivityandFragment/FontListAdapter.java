/*
 * Lists font names for a font picker and draws each name in its own typeface, so the row previews
 * the font. The names come from the constructor array and the typefaces from fields on
 * EditingActivity, matched by position in getView. getItem and getItemId both return the position,
 * so callers map a choice back through the same index.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midevex.locketphotoframes.R;

public final class FontListAdapter extends BaseAdapter {
    /**
     * Its length sets the row count, and the entry at each index must name the typeface that
     * getView gives that index.
     */
    String[] fontNames;
    final EditingActivity activity;

    @Override
    public final int getCount() {
        return this.fontNames.length;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the name, so a click handler has to look up fontNames or
        // the typeface itself.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each scroll rebuilds
        // the view.
        View view = activity.getLayoutInflater().inflate(R.layout.fonstylelayout, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.listTextView);
        tv.setText(this.fontNames[position]);

        // Position 0 uses typefaceFt1, and from position 15 on the fields skip typefaceFt16, so
        // 15 maps to Ft17. Positions past 18 keep the default typeface. The order of fontNames
        // must follow this table.
        switch (position) {


            case 0: {
                // The typeface fields must be loaded on the activity before the list is shown,
                // because they are read each time a row is drawn.
                tv.setTypeface(activity.typefaceFt1);
                break;
            }

            case 1: {
                tv.setTypeface(activity.typefaceFt2);
                break;
            }
            case 2: {
                tv.setTypeface(activity.typefaceFt3);
                break;
            }
            case 3: {
                tv.setTypeface(activity.typefaceFt4);
                break;
            }
            case 4: {
                tv.setTypeface(activity.typefaceFt5);
                break;
            }
            case 5: {
                tv.setTypeface(activity.typefaceFt6);
                break;
            }
            case 6: {
                tv.setTypeface(activity.typefaceFt7);
                break;
            }
            case 7: {
                tv.setTypeface(activity.typefaceFt8);
                break;
            }
            case 8: {
                tv.setTypeface(activity.typefaceFt9);
                break;
            }

            case 9: {
                tv.setTypeface(activity.typefaceFt10);
                break;
            }
            case 10: {
                tv.setTypeface(activity.typefaceFt11);
                break;
            }
            case 11: {
                tv.setTypeface(activity.typefaceFt12);
                break;
            }
            case 12: {
                tv.setTypeface(activity.typefaceFt13);
                break;
            }
            case 13: {
                tv.setTypeface(activity.typefaceFt14);
                break;
            }
            case 14: {
                tv.setTypeface(activity.typefaceFt15);
                break;
            }

            // Example: fontNames[15] is shown in typefaceFt17, and fontNames[18] in typefaceFt20.
            case 15: {
                tv.setTypeface(activity.typefaceFt17);
                break;
            }
            case 16: {
                tv.setTypeface(activity.typefaceFt18);
                break;
            }
            case 17: {
                tv.setTypeface(activity.typefaceFt19);
                break;
            }
            case 18: {
                tv.setTypeface(activity.typefaceFt20);
                break;
            }
        }
        return view;
    }

    /**
     * The array is kept by reference, not copied.
     */
    public FontListAdapter(EditingActivity activity, String[] text) {
        this.activity = activity;
        this.fontNames = text;
    }
}
