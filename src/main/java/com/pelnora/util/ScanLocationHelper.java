package com.pelnora.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelnora.application.PelnoRaApp;

import java.util.HashSet;

public class ScanLocationHelper {

    private final static String TAG = ScanLocationHelper.class.getSimpleName();

    public static ScanLocationHelper create(int spanTime) {
        return new ScanLocationHelper(spanTime);
    }

    private BDLocationListener receiver;
    private HashSet<LocationCallback> listeners;
    private LocationClient client;
    private LocationClientOption option;

    public ScanLocationHelper(int spanTime) {

        this.receiver = new ScanLocationReceiver(this);
        this.listeners = new HashSet<LocationCallback>();

        client = new LocationClient(PelnoRaApp.a());
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(spanTime);
        client.setLocOption(option);
        client.registerLocationListener(receiver);
    }

    public static boolean isValidCoordinate(double lng, double lat) {
        return Math.abs(lng) > 0.1 && Math.abs(lat) > 0.1;
    }



    public void start() {
        try {
            if (!client.isStarted()) {
                client.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addListener(LocationCallback locationCallback) {
        if (locationCallback != null) {
            synchronized (listeners) {
                if (!listeners.contains(locationCallback)) {
                    listeners.add(locationCallback);
                }
            }
        }
    }

    public void requestLocation() {
        if (client != null) {
            if (client.isStarted())
                client.requestLocation();
            else client.start();
        }
    }

    public void removeListener(LocationCallback locationCallback) {
        if (locationCallback != null) {
            synchronized (listeners) {
                listeners.remove(locationCallback);
            }
        }
    }

    void notifyListeners(LocationResult result, BDLocation bdLocation) {
        final HashSet<LocationCallback> observer;
        synchronized (listeners) {
            observer = new HashSet<LocationCallback>(listeners);
        }
        if (observer == null || observer.size() == 0) {
            return;
        }
        for (LocationCallback callback : observer) {
            callback.onLocation(result, bdLocation);
        }
    }

    // 同步更新全局缓存的位置
    void forwardLocation(BDLocation location) {
        LocationHelper.getInstance().setLastLocation(location);
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }

}
