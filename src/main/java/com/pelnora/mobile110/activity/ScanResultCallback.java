/*
 * Handles the server reply for a scanned code and keeps the scanned text and parameter so the
 * request can be sent again. A sign error syncs scripts and then repeats the request, and a
 * not-ready reply is retried after one second. Missing data or an error reply hides loading, shows
 * a toast and closes after one second. A success routes to the returned url and closes the scan
 * activity. A transport failure only hides loading and shows a toast.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.ScanResultBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.icons.WebUrlRouter;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

class ScanResultCallback implements RequestCallback {
    final BaseScanActivity activity;
    final String scanText;
    final String scanParam;

    ScanResultCallback(final BaseScanActivity activity, final String text, final String param) {
        super();
        this.activity = activity;
        this.scanText = text;
        this.scanParam = param;
    }

    public void handleScanResult(final LWBean<ScanResultBean> lwBean) {
        if (lwBean.isSignError()) {
            final String text = this.scanText;
            final String param = this.scanParam;
            // The fields are copied into locals that the lambda captures; the lambda sends the
            // same request again once the scripts are synced.
            LuaScriptManager.syncLuaScript(() -> this.activity.requestUrlInner(text, param));
        } else if (lwBean.isNotReady()) {
            rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new DelayedScanRetry(this, lwBean));
        } else if (lwBean.getData() == null || lwBean.existError()) {
            this.activity.loading.setVisibility(View.GONE);
            lwBean.errorToast();
            rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new DelayedScanClose(this));
        } else {
            WebUrlRouter.handleUrl(this.activity, lwBean.getData().url);
            this.activity.loading.setVisibility(View.GONE);
            this.activity.finish();
        }
    }

    public void onFail(final Throwable e) {
        this.activity.loading.setVisibility(View.GONE);
        ToastManager.getInstance().showToast(R.string.toast_can_not_get_data);
    }

    public void onSuccess(Object result) {
        this.handleScanResult((LWBean<ScanResultBean>) result);
    }
}
