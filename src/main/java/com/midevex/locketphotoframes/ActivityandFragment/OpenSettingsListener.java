/*
 * Dialog button that opens this app's system details screen, where permissions can be changed by
 * hand. It sets permissionRequested on the activity before dismissing the dialog, and NEW_TASK
 * starts the settings screen in its own task.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.permissionRequested = true;
        dialog.dismiss();
        // The data URI is built from the package scheme and the activity's own package name.
        Intent i = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.getPackageName(), null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
