/*
 * Continues CosUploader's sequential upload chain. Each instance is bound to one file's index. On
 * success it appends that file's access URL to the shared list and asks the uploader to start the
 * next index.
 */
package com.pelnora.mobile110.api;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.List;

class UploadResultListener implements CosXmlResultListener {

    final CosUploader helper;
    final List urls, localPaths;
    final int index;

    UploadResultListener(CosUploader uploader, List urls, List localPaths, int index) {
        this.helper = uploader;
        this.urls = urls;
        this.localPaths = localPaths;
        this.index = index;
    }

    @Override
    public void onFail(CosXmlRequest paramCosXmlRequest, CosXmlClientException paramCosXmlClientException,
            CosXmlServiceException paramCosXmlServiceException) {
        // Only logs, preferring the client exception's message and otherwise the service exception
        // as text; it neither calls the callback nor advances the chain, so no later file in the
        // list is started from here.
        Log.i(this.helper.tag, "onFail==" + (paramCosXmlClientException != null
                ? paramCosXmlClientException.errorMessage : String.valueOf(paramCosXmlServiceException)));
    }

    @Override
    public void onSuccess(CosXmlRequest paramCosXmlRequest, CosXmlResult paramCosXmlResult) {
        Log.i(this.helper.tag, "onSuccess==" + paramCosXmlResult.accessUrl);
        // The URL is appended before uploadNext, which keeps URLs in file order, because the next
        // upload is started only after this line.
        this.urls.add(paramCosXmlResult.accessUrl);
        this.helper.uploadNext(this.localPaths, this.index + 1, this.urls);

    }

}
