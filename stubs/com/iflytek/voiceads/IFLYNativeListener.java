// Stand-in for the iFlytek ads SDK's IFLYNativeListener (the SDK is not served).
package com.iflytek.voiceads;

import java.util.List;

public interface IFLYNativeListener {
    void onADLoaded(List<NativeADDataRef> ads);

    void onAdFailed(AdError error);

    void onCancel();

    void onConfirm();
}
