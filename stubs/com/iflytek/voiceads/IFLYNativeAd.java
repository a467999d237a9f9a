// Stand-in for the iFlytek ads SDK's IFLYNativeAd (the SDK is not served; there is no ad server):
// each load answers "no ad" through onAdFailed, posted on the main thread.
package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IFLYNativeAd {
    public static final int NO_AD = 70200;

    private final IFLYNativeListener listener;
    private final Map<String, String> parameters = new HashMap<>();

    public IFLYNativeAd(Context context, String adUnitId, IFLYNativeListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void loadAd(int count) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(new AdError(NO_AD, "no ad"));
                }
            });
        }
    }
}
