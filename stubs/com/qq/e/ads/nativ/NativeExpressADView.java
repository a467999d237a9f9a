// Stand-in for the GDT ads SDK's NativeExpressADView (the SDK is not served). The stand-in
// NativeExpressAD never loads one, so nothing is rendered.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
