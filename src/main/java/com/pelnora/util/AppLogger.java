package com.pelnora.util;

import android.text.TextUtils;
import android.util.Log;

import com.pelnora.config.Config;

public class AppLogger {
    private static final boolean debugEnabled = Config.DEBUG_MODE;

    /**
     * debug模式 & 有消息的情况下才打印
     */
    public static void logDebugDefault(String msg){
        if (debugEnabled && !TextUtils.isEmpty(msg)) {
            Log.d("com.pelnora.tag", msg);
        }
    }

    /**
     * debug模式 & 有消息的情况下才打印
     */
    public static void logDebug(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    /**
     * 有消息的情况下才打印
     */
    public static void logError(String tag, String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

    /**
     * debug模式 & 有消息的情况下才打印
     */
    public static void logInfo(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    /**
     * debug模式 & 有消息的情况下才打印
     */
    public static void logVerbose(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(msg)) {
            Log.v(tag, msg);
        }
    }

    /**
     * 记录debug日志 (tag AppLog; logged also outside debug mode, a null msg as "null")
     */
    public static void logDebug(String msg) {
        Log.d("AppLog", "" + msg);
    }

    /**
     * 记录错误日志 (tag AppLog, a null msg as "null")
     */
    public static void logError(String msg) {
        Log.e("AppLog", "" + msg);
    }
}
