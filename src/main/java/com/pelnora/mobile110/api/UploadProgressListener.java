/*
 * Logs the bytes transferred against the total for an upload started by CosUploader, under the
 * uploader's tag, and changes no state.
 */
package com.pelnora.mobile110.api;

import android.util.Log;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

class UploadProgressListener implements CosXmlProgressListener {

    final CosUploader helper;

    UploadProgressListener(CosUploader uploader) {
        this.helper = uploader;
    }

    @Override
    public void onProgress(long paramLong1, long paramLong2) {
        Log.i(this.helper.tag, "complete" + paramLong1 + ",--target==" + paramLong2);
    }

}
