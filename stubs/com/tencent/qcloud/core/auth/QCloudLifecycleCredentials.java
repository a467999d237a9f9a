// Stand-in for the Tencent Cloud core SDK's QCloudLifecycleCredentials (the SDK is not served):
// credentials that hold only for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    boolean isValid();
}
