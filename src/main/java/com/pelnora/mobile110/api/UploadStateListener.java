/*
 * Logs every transfer state change of an upload. When the state is FAILED, it reports that state's
 * text to the uploader's callback; any other state is only logged.
 */
package com.pelnora.mobile110.api;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

class UploadStateListener implements TransferStateListener {

    final CosUploader helper;

    UploadStateListener(CosUploader uploader) {
        this.helper = uploader;
    }

    @Override
    public void onStateChanged(TransferState paramTransferState) {
        Log.i(this.helper.tag, "onStateChanged" + paramTransferState);
        if (paramTransferState == TransferState.FAILED)
            this.helper.callback.onError("" + paramTransferState);
    }

}
