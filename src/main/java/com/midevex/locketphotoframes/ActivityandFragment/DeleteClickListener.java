/*
 * Deletes the image at the activity's imagePath, asks the media scanner to rescan that path, tells
 * AlbumsActivity the path changed, and closes the screen.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class DeleteClickListener implements View.OnClickListener {
    final FinalScreenActivity activity;

    @Override
    public final void onClick(View view) {
        File file = new File(this.activity.imagePath);
        file.delete();
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        AlbumsActivity.update(this.activity.imagePath, true);
        this.activity.finish();
    }

    DeleteClickListener(FinalScreenActivity activity) {
        this.activity = activity;
    }
}
