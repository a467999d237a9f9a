/*
 * Receives temporary COS credentials from a request and copies them into fields on the shared
 * CosUploader. It then tells the uploader to build its service. A failed request goes to the
 * uploader's failAuth instead.
 */
package com.pelnora.mobile110.api;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.entity.bean.CosAuthBean;
import com.pelnora.util.AppLogger;

class CosAuthCallback implements RequestCallback {

    final CosUploader uploader;

    CosAuthCallback(CosUploader uploader) {
        this.uploader = uploader;
    }

    public void handleCosAuth(CosAuthBean bean) {
        AppLogger.logInfo("cosauth","cosauth==="+bean.toString());
        uploader.secretId = bean.getCredentials().getTmpSecretId();
        uploader.secretKey  = bean.getCredentials().getTmpSecretKey();
        uploader.sessionToken  = bean.getCredentials().getSessionToken();
        uploader.beginTime = bean.getStartTime();
        uploader.expiredTime = bean.getExpiredTime();
        AppLogger.logInfo("cosauth","tmpSecretId==="+uploader.secretId);
        // The secret key and session token are masked in the log; only the id and the two times
        // are written in full.
        AppLogger.logInfo("cosauth","tmpSecretKey===***");
        AppLogger.logInfo("cosauth","sessionToken===***");
        AppLogger.logInfo("cosauth","beginTime==="+uploader.beginTime);
        AppLogger.logInfo("cosauth","expiredTime==="+uploader.expiredTime);
        // This is called last, so the service is built only after all five credential fields are
        // set. SessionCredentialProvider reads those same fields.
        uploader.initCosService();
    }

    @Override
    public void onSuccess(Object response) {
        // The cast expects the request to deliver a CosAuthBean; any other response type throws
        // ClassCastException here.
        handleCosAuth((CosAuthBean) response);

    }

    /**
     * A failed request leaves the uploader's fields unchanged, and initCosService is not called
     * from here: the uploader fails its uploads instead.
     */
    @Override
    public void onFail(Throwable e) {
        uploader.failAuth(e);
    }
}
