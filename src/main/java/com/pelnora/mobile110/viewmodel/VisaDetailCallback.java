/*
 * Polls for visa detail: a not-ready reply re-queries after one second through
 * VisaDetailRetrySubscriber and getVisaDetail with the stored value. A ready reply with data opens
 * the visa post screen and posts the search condition; error 100000 opens the failure screen; any
 * other error shows the error toast. Both error paths call refreshVcode first.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.activity.TActivity;
import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.VisaFailActivity;
import com.pelnora.mobile110.activity.VisaPostActivity;
import com.pelnora.mobile110.entity.bean.VisaDetailBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.event.VisaCondEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class VisaDetailCallback implements RequestCallback {
    final VisaInputViewModel viewModel;
    final String value;

    VisaDetailCallback(VisaInputViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public void onSuccess(Object obj) {
        handleDetail((LWBean<VisaDetailBean>) obj);
    }

    public void handleDetail(LWBean<VisaDetailBean> lwBean) {
        if (lwBean.isNotReady()) {
            // Result not ready yet: query again after one second
            Observable.just(value).delay(1L, TimeUnit.SECONDS).subscribe(new VisaDetailRetrySubscriber(this));
        } else {
            // Data is checked before the error code, so a reply carrying data takes this path
            // whatever its error.
            if (lwBean.getData() != null) {
                viewModel.loading.set(false);
                VisaPostActivity.Companion.start(viewModel.activity, lwBean.getData());
                // Sticky posting keeps the VisaCondEvent so a subscriber that registers after the
                // new screen starts still receives it.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new VisaCondEvent(viewModel.cond.get()));
            } else if (lwBean.getError() == 100000) {
                viewModel.refreshVcode();
                TActivity.start(viewModel.activity, VisaFailActivity.class);
            } else {
                viewModel.refreshVcode();
                lwBean.errorToast();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        viewModel.loading.set(false);
    }
}
