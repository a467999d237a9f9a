/*
 * A location listener for the test screen. Each non-null fix is shown as latitude and longitude in
 * a toast and written to the debug log.
 */
package com.pelnora.mobile110.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pelnora.util.AppLogger;

class TestLocationListener implements BDLocationListener {

    TestLocationListener(TestLocationActivity activity) {
        this.activity = activity;
    }

    final TestLocationActivity activity;

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // For example, a fix at 39.9, 116.4 shows "la:39.9  lon :116.4".
            activity.showToast("la:" + location.getLatitude() + "  lon :" + location.getLongitude());
            AppLogger.logDebug("TestLocationActivity", "la:" + location.getLatitude() + "  lon :" + location.getLongitude());
        }

    }
}
