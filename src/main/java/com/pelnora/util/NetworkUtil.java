package com.pelnora.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.pelnora.application.PelnoRaApp;

public class NetworkUtil {

    /**
     * 检测网络是否有效
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(PelnoRaApp.a());
    }

    /**
     * 检测网络是否有效
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected() || networkInfo.isAvailable();
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo == null) {
            return false;
        }
        NetworkInfo.State wifiState = wifiInfo.getState();
        return wifiMgr.isWifiEnabled() && wifiState.equals(NetworkInfo.State.CONNECTED);
    }

    /**
     * 如果已经连上了wifi，则返回true
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) ((context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)));
            NetworkInfo activeNetInfo = null;
            if (connectivityManager != null) {
                activeNetInfo = connectivityManager.getActiveNetworkInfo();
            }
            return activeNetInfo != null
                    && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } else {
            return false;
        }
    }
}
