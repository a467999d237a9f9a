package com.pelnora.util;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnora.application.PelnoRaApp;

import java.util.HashSet;

public class LocationHelper {

    final static String TAG = LocationHelper.class.getSimpleName();
    final static double EPSILON = 0.1;
    private static LocationHelper instance;
    static BDLocation lastLocation;

    private Object lock = new Object();
    private BDLocationListener receiver;
    private HashSet<LocationCallback> listeners;
    LocationClient client;
    private LocationClientOption option;

    public static boolean isValidCoordinate(double lng, double lat) {
        return Math.abs(lng) > EPSILON && Math.abs(lat) > EPSILON;
    }

    public static boolean isValidPoi(PoiInfo poi) {
        return poi != null && poi.location != null && !TextUtils.isEmpty(poi.name)
                && (Math.abs(poi.location.latitude) > 0.01 && Math.abs(poi.location.longitude) > 0.01);
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public LocationHelper() {
        this.receiver = new LocationReceiver(this);
        this.listeners = new HashSet<LocationCallback>();

        client = new LocationClient(PelnoRaApp.a());
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(1000);
        client.setLocOption(option);
        client.registerLocationListener(receiver);
    }

    public BDLocation getLastLocation() {
        synchronized (lock) {
            if (lastLocation == null) {
                startLocating();
            }
            return lastLocation;
        }
    }

    protected void setLastLocation(BDLocation location) {
        if (location != null) {
            synchronized (lock) {
                lastLocation = location;
            }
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

    public void startLocating() {
        try {
            if (!client.isStarted()) {
                client.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int failCount;

}
