package com.pelnora.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {

    final LocationHelper owner;

    LocationReceiver(LocationHelper object) {
        owner = object;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        AppLogger.logDebug(LocationHelper.TAG, "location.." + (bdLocation != null ? bdLocation.getLocType() : null));
        boolean succeed = false;
        try {
            if (bdLocation != null) {
                switch (bdLocation.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                    case BDLocation.TypeOffLineLocation:
                        owner.setLastLocation(bdLocation);
                        succeed = true;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (!succeed) {
                // 连续失败超过两次才停止定位并通知失败
                if (owner.failCount >= 2) {
                    owner.client.stop();
                    owner.failCount = 0;
                    owner.notifyListeners(LocationResult.Error, LocationHelper.lastLocation);
                    AppLogger.logDebug(LocationHelper.TAG, "request fail final");
                } else {
                    owner.failCount++;
                    AppLogger.logDebug(LocationHelper.TAG, "request fail time + " + owner.failCount);
                }
            } else {

                owner.failCount = 0;
                owner.client.stop();
                if (LocationHelper.lastLocation != null && LocationHelper.isValidCoordinate(LocationHelper.lastLocation.getLongitude(), LocationHelper.lastLocation.getLatitude())) {
                    owner.notifyListeners(LocationResult.Succeed, LocationHelper.lastLocation);
                    AppLogger.logDebug(LocationHelper.TAG, "request success final");
                } else {
                    owner.notifyListeners(LocationResult.Error, LocationHelper.lastLocation);
                    AppLogger.logDebug(LocationHelper.TAG, "request fail final");
                }
            }
        }

    }
}
