// Stand-in for the Baidu location SDK's LocationClient (the SDK is not served; there is no device
// to locate). Each start or request hands the registered listeners the fix set with
// setTestLocation (default: the centre of Beijing), posted on the main thread as the SDK does.
// With a scan span of 1000 ms or more the fix repeats every span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The type of a location that is no fix (none of BDLocation's fix types). */
    private static final int NO_FIX = 62;
    private static BDLocation testLocation = defaultLocation();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(testLocation == null ? noFix() : new BDLocation(testLocation));
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** The fix every client hands out from now on; null hands out a location with no fix. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    private static BDLocation noFix() {
        BDLocation l = new BDLocation();
        l.setLocType(NO_FIX);
        return l;
    }

    public static BDLocation defaultLocation() {
        BDLocation l = new BDLocation();
        l.setLocType(BDLocation.TypeNetWorkLocation);
        l.setLatitude(39.915119);
        l.setLongitude(116.403963);
        l.setRadius(40f);
        l.setAddress("中国", "北京市", "北京市", "131", "东城区", "东长安街", "1号");
        return l;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(deliver);
        handler.post(deliver);
        return 0;
    }
}
