/*
 * Caches display metrics in public static fields, which init fills from the application resources
 * along with the status and navigation bar heights. Getters call init lazily while their field is
 * still zero, using the application instance. getScreenHeight rereads the metrics on every call,
 * which also refreshes screenWidth.
 */
package com.pelnora.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.pelnora.application.PelnoRaApp;

import java.lang.reflect.Field;

public class ScreenUtil {
    // 屏幕宽度
    public static int screenWidth = 0;
    // 屏幕高度
    public static int screenHeight = 0;
    // 短边
    public static int shortSide = 0;
    // 长边
    public static int longSide = 0;
    // 密度因子
    public static float density;
    public static float scaledDensity;
    // X轴分辨率
    public static float xdpi;
    // Y轴分辨率
    public static float ydpi;
    // 像素密度
    public static int densityDpi;

    public static int statusBarHeight = 0;
    public static int navigationBarHeight = 0;

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            init(PelnoRaApp.getInstance());
        }
        return screenWidth;
    }

    public static int dpToPx(float dip) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 10 dp
        // gives 27.5 + 0.5, so 28 px.
        return (int) (getDensity() * dip + 0.5f);
    }

    public static void init(Context context) {
        if (context != null) {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            // The short and long sides do not depend on orientation; 1080x2340 and 2340x1080 both
            // give 1080 and 2340.
            shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
            longSide = screenWidth < screenHeight ? screenHeight : screenWidth;
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            xdpi = dm.xdpi;
            ydpi = dm.ydpi;
            densityDpi = dm.densityDpi;

            // getStatusBarHeight looks the value up only while the field is 0, so after the first
            // init later calls keep the cached height.
            statusBarHeight = getStatusBarHeight(context);
            navigationBarHeight = getNavigationBarHeight(context);
        }
    }

    public static int getScreenHeight() {
        init(PelnoRaApp.getInstance());
        return screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            try {
                // Reads the framework's status_bar_height dimension id through reflection. Any
                // failure is printed and leaves the height at 0 for the fallback below.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight == 0) {
            // Falls back to 25 dp; at density 2.75 that is 68.75 + 0.5, truncated to 69 px.
            statusBarHeight = dpToPx(25);
        }
        return statusBarHeight;
    }

    private static float getDensity() {
        if (density == 0) {
            init(PelnoRaApp.getInstance());
        }
        return density;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up navigation_bar_height in the android package and returns 0 when that id is not
        // found.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
