package com.pelnora.util;

import android.os.Build;

/**
 * 系统版本的工具类
 */
public class VersionUtil {

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
