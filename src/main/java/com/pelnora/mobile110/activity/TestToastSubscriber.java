/*
 * Shows a fixed test toast for every value the subscribed stream emits; the emitted string itself
 * is never read.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;
import com.pelnora.util.ToastManager;

class TestToastSubscriber extends RxSubscriber {
    final BannerTestActivity activity;

    TestToastSubscriber(final BannerTestActivity activity) {
        super();
        this.activity = activity;
    }

    public void showTestToast(final String s) {
        ToastManager.getInstance().showToast("测试啊啊啊啊");
    }

    /**
     * The cast requires each emitted value to be a String.
     */
    public void onNext(final Object value) {
        this.showTestToast((String) value);
    }
}
