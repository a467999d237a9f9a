/*
 * A Handler tied to the walk status activity that adds no message handling of its own; each
 * message goes to the base Handler behaviour.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;

class WalkStatusHandler extends Handler {
    final WalkStatusActivity activity;

    WalkStatusHandler(final WalkStatusActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        super.handleMessage(message);
    }
}
