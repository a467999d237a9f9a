package com.pelnora.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||  ContextCompat.checkSelfPermission(context
                .getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
