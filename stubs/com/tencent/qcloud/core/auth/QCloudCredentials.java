// Stand-in for the Tencent Cloud core SDK's QCloudCredentials (the SDK is not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
