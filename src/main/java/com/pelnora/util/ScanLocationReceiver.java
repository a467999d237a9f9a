package com.pelnora.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class ScanLocationReceiver implements BDLocationListener {

    final ScanLocationHelper owner;

    ScanLocationReceiver(ScanLocationHelper object) {
        owner = object;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        boolean succeed = false;
        try {
            if (bdLocation != null) {
                switch (bdLocation.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                        owner.forwardLocation(bdLocation);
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

                owner.notifyListeners(LocationResult.Error, bdLocation);

            } else {

                if (bdLocation != null && ScanLocationHelper.isValidCoordinate(bdLocation.getLongitude(), bdLocation.getLatitude())) {
                    owner.notifyListeners(LocationResult.Succeed, bdLocation);
                } else {
                    owner.notifyListeners(LocationResult.Error, bdLocation);

                }
            }
        }

    }
}
