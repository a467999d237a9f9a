/*
 * Reports whether the device has a usable network, checking the active network first and the Wi-Fi
 * network only when there is no active one.
 */
package com.pelnora.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {
    /**
     * 检查网络情况
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();//获取活动的连接
        boolean hasNetwork;
        if (networkInfo != null) {
            // An active network counts if it is connected, or merely available even when not yet
            // connected.
            hasNetwork = networkInfo.isConnected() || networkInfo.isAvailable();
        } else {
            //获取Wifi连接状态
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo == null) {
                return false;
            }
            NetworkInfo.State state = wifiInfo.getState();
            // Without an active network, the result is true only if Wi-Fi is enabled and its state
            // is CONNECTED. Missing Wi-Fi info returns false.
            hasNetwork = !(!wifiManager.isWifiEnabled() || state.equals(NetworkInfo.State.CONNECTED) == false);
        }
        return hasNetwork;
    }
}
