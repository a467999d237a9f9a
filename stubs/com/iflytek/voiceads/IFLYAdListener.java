// Stand-in for the iFlytek ads SDK's IFLYAdListener (the SDK is not served).
package com.iflytek.voiceads;

public interface IFLYAdListener {
    void onAdReceive();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdClose();

    void onAdExposure();

    void onCancel();

    void onConfirm();
}
