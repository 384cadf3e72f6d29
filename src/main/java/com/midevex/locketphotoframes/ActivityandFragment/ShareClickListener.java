/*
 * Shares the image at the activity's imagePath, together with a store link built from the package
 * name, when the share option at position is tapped. The file is passed as a content URI from the
 * app's FileProvider authority. The last entry in adapter.apps opens the system chooser over every
 * app that accepts images; any other entry pins the intent to that entry's package. Any exception,
 * such as getUriForFile rejecting a file outside the provider's configured paths, is printed and
 * nothing opens.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

final class ShareClickListener implements View.OnClickListener {
    final ShareAdapter adapter;
    final int position;

    ShareClickListener(ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName();
        try {
            Intent share;
            // The last entry opens the generic chooser; the others target one app's package.
            if (position == adapter.apps.size() - 1) {
                share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(adapter.activity, "com.midevex.locketphotoframes.provider", new File(adapter.activity.imagePath)));
                share.putExtra(Intent.EXTRA_TEXT, "Try this app : " + url);
                adapter.activity.startActivity(Intent.createChooser(share, "share image using " + adapter.apps.get(position).getAppName()));
            } else {
                share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(adapter.activity, "com.midevex.locketphotoframes.provider", new File(adapter.activity.imagePath)));
                share.putExtra(Intent.EXTRA_TEXT, "Try this app : " + url);
                // Restricts resolution to that package, so the chooser lists only its matching
                // activities.
                share.setPackage(adapter.apps.get(position).getPackName());
                adapter.activity.startActivity(Intent.createChooser(share, "share image using " + adapter.apps.get(position).getAppName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
