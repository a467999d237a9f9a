// Stand-in for the Baidu ads SDK's banner AdView (the SDK is not served; there is no ad server):
// an empty view that answers "no ad" through onAdFailed, posted on the main thread.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, AdSize size, String placeId) {
        super(context);
    }

    public void setListener(final AdViewListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed("no ad");
                }
            });
        }
    }
}
