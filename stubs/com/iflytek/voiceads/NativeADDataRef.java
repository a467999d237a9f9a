// Stand-in for the iFlytek ads SDK's NativeADDataRef (the SDK is not served): the data of a loaded
// native ad. The stand-in IFLYNativeAd never loads one.
package com.iflytek.voiceads;

import android.view.View;

public abstract class NativeADDataRef {
    public abstract String getImage();

    public abstract boolean onExposured(View view);

    public abstract boolean onClicked(View view);
}
