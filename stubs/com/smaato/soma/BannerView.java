// Stand-in for Smaato SOMA's BannerView: an empty view usable in layouts; a banner never loads.
package com.smaato.soma;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private final AdSettings adSettings = new AdSettings();
    private final List<AdListenerInterface> listeners = new ArrayList<>();

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        listeners.add(listener);
    }

    /**
     * Reload and location settings are ignored; nothing reloads here, unlike SOMA.
     */
    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void setAutoReloadFrequency(int seconds) {
    }

    public void setLocationUpdateEnabled(boolean enabled) {
    }

    /** Nothing loads and no listener is called. */
    public void asyncLoadNewBanner() {
    }
}
