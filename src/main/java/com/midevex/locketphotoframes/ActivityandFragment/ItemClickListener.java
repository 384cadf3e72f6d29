/*
 * Handles a tap on an album image. It records the chosen path and position in AlbumsActivity's
 * static fields, then opens FinalScreenActivity with the path as an extra and waits for a result
 * under request code 35.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;


import java.io.File;

final class ItemClickListener implements com.midevex.locketphotoframes.listeners.ItemClickListener {

    final AlbumsActivity activity;

    ItemClickListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi"})
    public final void onClick(View view, int i) {
        // Position i must be a valid index into selectedPaths; the static fields stay set after
        // this returns.
        com.midevex.locketphotoframes.ActivityandFragment.AlbumsActivity.rootDir =
                new File((String) AlbumsActivity.selectedPaths.get(i));
        AlbumsActivity.imagePath = (String) AlbumsActivity.selectedPaths.get(i);
        Intent intent = new Intent(activity.getApplicationContext(), FinalScreenActivity.class);
        intent.putExtra("final_image_path", AlbumsActivity.imagePath);
        AlbumsActivity.imagePosition = i;
        activity.startActivityForResult(intent, 35);
    }
}
