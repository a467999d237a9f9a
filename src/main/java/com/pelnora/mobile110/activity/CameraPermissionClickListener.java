/*
 * Handles a dialog button. If camera permission is already granted, it opens IdCardCameraActivity;
 * if not, it asks UserIdCardActivity to request the permission. The pressed button (which) is
 * ignored, so every button of the dialog acts the same.
 */
package com.pelnora.mobile110.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    CameraPermissionClickListener(UserIdCardActivity activity) {
        this.activity = activity;
    }

    final UserIdCardActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The permission is checked at each click rather than stored, so a grant made after the
        // dialog was built is seen.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(activity,
                    IdCardCameraActivity.class);
            activity.startActivity(intent);
        } else {
            activity.requestCameraPermission();
        }
    }
}
