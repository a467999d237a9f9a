// Stand-in for the fingerprint SDK's FingerprintStateListener (the SDK is not served).
package com.fingerprint.sdk.core.impl.callback;

public interface FingerprintStateListener {
    void onSuccess();

    void onError(int errorCode);

    void onMaxAttemptsExceeded(boolean isKeyInvalid);

    void onStartFailed();
}
