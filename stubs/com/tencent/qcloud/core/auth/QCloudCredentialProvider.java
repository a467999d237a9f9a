// Stand-in for the Tencent Cloud core SDK's QCloudCredentialProvider (the SDK is not served).
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
