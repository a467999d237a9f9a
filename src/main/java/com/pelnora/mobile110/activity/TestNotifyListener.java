/*
 * A proximity notification callback for the test location screen. It only logs the distance and
 * does not use the location or the activity.
 */
package com.pelnora.mobile110.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;
import com.pelnora.util.AppLogger;

public class TestNotifyListener extends BDNotifyListener {

    public TestNotifyListener(TestLocationActivity activity) {
        this.activity = activity;
    }

    final TestLocationActivity activity;

    @Override
    public void onNotify(BDLocation mlocation, float distance) {
        // The float distance is appended as-is, so 12.5 logs " NotifyLister,,12.5".
        AppLogger.logDebug("TestLocationActivity", " NotifyLister,," + distance);
    }
}
