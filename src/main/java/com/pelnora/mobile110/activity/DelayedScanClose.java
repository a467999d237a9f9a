package com.pelnora.mobile110.activity;

import rx.functions.Action1;

/**
 * After the wait that lets the error toast be read, closes the scanner.
 */
class DelayedScanClose implements Action1<Object> {
    final ScanResultCallback callback;

    DelayedScanClose(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object o) {
        callback.activity.finish();
    }
}
