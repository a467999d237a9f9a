package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.entity.bean.ScanResultBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;

import rx.functions.Action1;

/**
 * After the wait, asks again for a scan whose answer was not ready, by the sid it was given.
 */
class DelayedScanRetry implements Action1<Object> {
    final ScanResultCallback callback;
    final LWBean<ScanResultBean> lwBean;

    DelayedScanRetry(ScanResultCallback callback, LWBean<ScanResultBean> lwBean) {
        this.callback = callback;
        this.lwBean = lwBean;
    }

    @Override
    public void call(Object o) {
        String sid = lwBean.getData() != null ? lwBean.getData().sid : callback.scanParam;
        callback.activity.requestUrlInner(callback.scanText, sid);
    }
}
