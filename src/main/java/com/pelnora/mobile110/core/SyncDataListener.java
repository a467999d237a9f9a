/*
 * Applies a successful sync response to its UserDataSync owner and records it as the last result.
 * Failures, a null request or a null active value leave the owner unchanged.
 */
package com.pelnora.mobile110.core;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class SyncDataListener implements DataStatusListener {
    final UserDataSync owner;

    SyncDataListener(UserDataSync owner) {
        this.owner = owner;
    }

    @Override
    public void DataStatusChanged(RequestThread request, int status, int errCode) {
        if (request != null && status == 0) {
            if (owner.syncRequest.getActive() != null) {
                owner.applyResult(owner.syncRequest.getActive());
                owner.lastResult = owner.syncRequest.getActive();
            }
        }
    }

}
