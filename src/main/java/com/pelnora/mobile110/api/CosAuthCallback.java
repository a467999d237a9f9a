package com.pelnora.mobile110.api;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.entity.bean.CosAuthBean;
import com.pelnora.util.AppLogger;

/**
 * Receives the COS auth response and copies its temporary credentials and validity window into the
 * uploader before starting the uploader's service.
 */
class CosAuthCallback implements RequestCallback {

    final CosUploader baseUrlOf;

    CosAuthCallback(CosUploader baseUrlOf) {
        this.baseUrlOf = baseUrlOf;
    }

    public void handleCosAuth(CosAuthBean bean) {
        AppLogger.logInfo("cosauth","cosauth==="+bean.toString());
        baseUrlOf.remoteDir = bean.getCredentials().getTmpSecretId();
        baseUrlOf.remoteUrl  = bean.getCredentials().getTmpSecretKey();
        baseUrlOf.localPath  = bean.getCredentials().getSessionToken();
        baseUrlOf.totalBytes = bean.getStartTime();
        baseUrlOf.uploadedBytes = bean.getExpiredTime();
        AppLogger.logInfo("cosauth","tmpSecretId==="+baseUrlOf.remoteDir);
        AppLogger.logInfo("cosauth","tmpSecretKey===***");
        AppLogger.logInfo("cosauth","sessionToken===***");
        AppLogger.logInfo("cosauth","beginTime==="+baseUrlOf.totalBytes);
        AppLogger.logInfo("cosauth","expiredTime==="+baseUrlOf.uploadedBytes);
        // Runs last, so the service is built only after all five fields above are filled.
        baseUrlOf.initCosService();
    }

    @Override
    public void onSuccess(Object response) {
        handleCosAuth((CosAuthBean) response);

    }

    /**
     * A failed request leaves the uploader's fields unchanged, and initCosService is not called
     * from here.
     */
    @Override
    public void onFail(Throwable e) {

    }
}
