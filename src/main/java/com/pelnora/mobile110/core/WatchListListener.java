/*
 * Turns the result of the watch list request into a bus message: the fetched relations on status
 * 0, and a refresh-failed message otherwise.
 */
package com.pelnora.mobile110.core;

import android.content.Context;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

final class WatchListListener implements DataStatusListener {
    final Context context;

    WatchListListener(Context context) {
        this.context = context;
    }

    @Override
    public void DataStatusChanged(RequestThread request, int status, int errCode) {
        if (status == 0) {
            // Relations are read from UserManager.loginRequest rather than the request argument,
            // so they come from whichever request is current.
            MessageBus.post(new Message2(context, MessageType.USER_WATCH_LIST_REFRESH, UserManager.loginRequest.getRelations()));
        } else {
            MessageBus.post(new Message2(context, MessageType.USER_WATCH_LIST_REFRESH_FAIL, null));
        }
    }
}
