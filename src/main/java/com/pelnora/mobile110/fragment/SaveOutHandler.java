/*
 * Handler bound to the creating thread's looper; the save-out fragment uses it to post and cancel
 * its refresh runnable.
 */
package com.pelnora.mobile110.fragment;

import android.os.Handler;
import android.os.Message;

class SaveOutHandler extends Handler {

    final SaveOutFragment fragment;

    SaveOutHandler(SaveOutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
