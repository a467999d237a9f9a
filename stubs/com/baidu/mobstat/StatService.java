// Stand-in for the Baidu statistics SDK's StatService (the SDK is not served; there is no
// statistics server): events are only logged.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.d("StatService", "event " + eventId + " " + label + " x" + count);
    }
}
