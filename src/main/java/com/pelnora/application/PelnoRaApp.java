package com.pelnora.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.liulishuo.filedownloader.FileDownloader;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.DeviceIdManager;
import com.tencent.android.tpush.XGPushConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelnora.util.ScreenUtil;

/**
 * The application. Callers reach it statically; it counts the living and the started activities so
 * that isActive and isAppForeground can answer.
 */
public class PelnoRaApp extends Application {

    private static PelnoRaApp instance;

    // activities created and not yet destroyed
    private static int aliveActivities;
    // activities started and not yet stopped
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        aliveActivities = 0;
        startedActivities = 0;
        registerActivityLifecycleCallbacks(new ActivityCounter());
        ScreenUtil.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // the Lua library and APK downloads (LuaScriptManager, NavigationUtil)
        FileDownloader.setupOnApplicationOnCreate(this);
        // the server address chosen in ChangeDomainActivity
        ServerUrls.initUrl(this);
        // the push token is the device id the server registers (v2/common/pinit)
        DeviceIdManager.getInstance().registerDeviceId(XGPushConfig.getToken(this));
    }

    public static PelnoRaApp getInstance() {
        return instance;
    }

    public static PelnoRaApp a() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public static boolean isAppForeground() {
        return startedActivities > 0;
    }

    /**
     * True while at least one activity of the app is alive (created and not destroyed).
     */
    public static boolean isActive() {
        return aliveActivities > 0;
    }

    /**
     * Nothing in the app defers the login screen, so a needed login always goes ahead.
     */
    public static boolean shouldDeferLogin() {
        return false;
    }

    static class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            aliveActivities++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            aliveActivities--;
        }
    }
}
