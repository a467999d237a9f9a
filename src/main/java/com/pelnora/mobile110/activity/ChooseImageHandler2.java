/*
 * A Handler bound to the looper of the thread that creates it. It passes an ImageGroup2 sent with
 * code 101 to the chooser activity's loadImages.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;

class ChooseImageHandler2 extends Handler {
    ChooseImageHandler2(UserIdCardChooseImageActivity activity) {
        super();
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only code 101 is acted on. msg.obj must be an ImageGroup2, or the cast throws
            // ClassCastException.
            case 101: {
                ImageGroup2 group = (ImageGroup2) msg.obj;
                activity.loadImages(group);
            }
        }
    }
}
