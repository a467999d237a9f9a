/*
 * Static holder for the application context and a Handler bound to the main looper. Any thread can
 * post, delay or cancel Runnables on the main thread through it. The context is only available
 * after setAppContext has been called.
 */
package com.pp.sdk.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadHelper {
    private static Context appContext;
    private static Handler mainHandler;

    static {
        // Built from Looper.getMainLooper when the class loads, so the handler works no matter
        // which thread touches the class first.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getAppContext() {
        return MainThreadHelper.appContext;
    }

    public static void setAppContext(Context context) {
        MainThreadHelper.appContext = context;
    }

    public static void postToMain(Runnable runnable) {
        MainThreadHelper.postDelayedToMain(runnable, 0);
    }

    public static void postDelayedToMain(Runnable runnable, long delay) {
        MainThreadHelper.mainHandler.postDelayed(runnable, delay);
    }

    public static Handler getMainHandler() {
        return MainThreadHelper.mainHandler;
    }

    public static void removeFromMain(Runnable runnable) {
        MainThreadHelper.mainHandler.removeCallbacks(runnable);
    }
}
