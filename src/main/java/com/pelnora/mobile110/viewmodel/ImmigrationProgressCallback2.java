/*
 * Polls for an immigration progress result: a not-ready reply schedules the same query after one
 * second through ImmigrationProgressRetrySubscriber, which calls the view model's
 * getImmigrationDetail with the stored value. A ready reply with data opens the progress screen
 * and closes the visa result screen; a ready reply without data shows the server message. The
 * loading flag stays set while polling and is cleared on every ending, including request failure.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.ImmigrationProgressActivity;
import com.pelnora.mobile110.activity.VisaResultActivity;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class ImmigrationProgressCallback2 implements RequestCallback {
    final VisaResultViewModel viewModel;
    final String value;

    ImmigrationProgressCallback2(VisaResultViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public void onSuccess(Object obj) {
        // The unchecked cast assumes the request delivers an LWBean of ImmigrationProgressBean.
        handleProgress((LWBean<ImmigrationProgressBean>) obj);
    }

    public void handleProgress(LWBean<ImmigrationProgressBean> lwBean) {
        if (lwBean.isNotReady()) {
            // Result not ready yet: query again after one second
            Observable.just(value).delay(1L, TimeUnit.SECONDS).subscribe(new ImmigrationProgressRetrySubscriber(this));
        } else {
            if (lwBean.getData() != null) {
                viewModel.loading.set(false);
                ImmigrationProgressActivity.Companion.start(viewModel.activity, lwBean.getData());
                ((VisaResultActivity) viewModel.activity).finish();
            } else {
                viewModel.loading.set(false);
                ToastManager.getInstance().showToast(lwBean.getMessage());
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        viewModel.loading.set(false);
    }
}
