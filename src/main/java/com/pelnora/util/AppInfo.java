package com.pelnora.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.pelnora.application.PelnoRaApp;

/**
 * 应用和设备的信息
 */
public class AppInfo {

    /**
     * 电量百分比 (the "ele" that goes with every reported position); 0 when unknown.
     */
    public static int getInfo() {
        Intent battery = PelnoRaApp.getAppContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : 0;
    }

    public static String getVersionName() {
        try {
            Context context = PelnoRaApp.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPid() {
        return String.valueOf(Process.myPid());
    }

    /**
     * "wifi", "mobile", ... or "none" without a network
     */
    public static String getNetType() {
        ConnectivityManager cm = (ConnectivityManager) PelnoRaApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String type = info == null ? null : info.getTypeName();
        return type == null ? "none" : type.toLowerCase();
    }

    /**
     * 应用文件目录的名字 (under AppFiles on the external storage)
     */
    public static String getDirectoryName() {
        return "mobile110";
    }

    public static boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 外部存储是否可用; writable asks for write access too.
     */
    public static boolean hasStorage(boolean writable) {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state)
                || (!writable && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }
}
