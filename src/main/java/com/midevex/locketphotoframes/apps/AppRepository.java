/*
 * Thin wrapper over Glide: DisplayImage starts an asynchronous load of the url into the view, and
 * Glide.with(context) ties the request to the lifecycle of the context given at construction.
 */
package com.midevex.locketphotoframes.apps;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.midevex.locketphotoframes.R;

/**
 * Shows the feeds' app icons: Glide loads and caches them, ic_stub shows meanwhile.
 */
public class AppRepository {
    Context context;

    public AppRepository(Context context) {
        this.context = context;
    }

    public void DisplayImage(String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_stub).into(imageView);
    }
}
