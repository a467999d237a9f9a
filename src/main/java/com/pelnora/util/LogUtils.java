/*
 * Writes debug and error messages to logcat under the tag AppLog.
 */
package com.pelnora.util;

import android.util.Log;

/**
 * 关于日志的工具类
 *
 */
public class LogUtils {
    /**
     * 记录debug日志
     *
     * @param msg
     */
    public static void logDebug(String msg) {
        // Concatenating with an empty string turns a null msg into the text null.
        Log.d("AppLog", "" + msg);
    }

    /**
     * 记录错误日志
     *
     * @param msg
     */
    public static void logError(String msg) {
        Log.e("AppLog", "" + msg);
    }


}
