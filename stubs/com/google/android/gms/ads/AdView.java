// Stand-in for Google Mobile Ads' banner AdView: an empty view; a banner never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // A second call just overwrites the id, where the library throws IllegalStateException.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Nothing loads and no listener is called. */
    public void loadAd(AdRequest request) {
    }
}
