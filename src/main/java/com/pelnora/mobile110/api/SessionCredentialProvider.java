/*
 * Supplies the COS SDK with session credentials built from the five fields that CosAuthCallback
 * stores on the shared CosUploader.
 */
package com.pelnora.mobile110.api;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {

    final CosUploader uploader;

    public SessionCredentialProvider(CosUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // The uploader's current field values are read on each call, not at construction, so a
        // newer auth response is picked up on the next fetch.
        return new SessionQCloudCredentials(uploader.secretId, uploader.secretKey, uploader.sessionToken,uploader.beginTime,uploader.expiredTime);
    }
}
