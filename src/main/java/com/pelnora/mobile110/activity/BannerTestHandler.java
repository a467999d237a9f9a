/*
 * Turns message code 0 into a call to the activity's nextPage, which advances the banner pager;
 * other codes do nothing.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;

class BannerTestHandler extends Handler {
    final BannerTestActivity activity;

    BannerTestHandler(final BannerTestActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: {
                this.activity.nextPage();

            }
        }
    }
}
