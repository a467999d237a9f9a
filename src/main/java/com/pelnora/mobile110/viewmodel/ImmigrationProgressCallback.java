/*
 * Handles the answer to an immigration progress request for one fixed sid. A not-ready answer
 * repeats the request through ImmigrationRetrySubscriber, which calls back into the view model's
 * getImmigrationDetail. An error refreshes the vcode and toasts. A finished answer opens the
 * progress screen and closes the input screen.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.ImmigrationInputActivity;
import com.pelnora.mobile110.activity.ImmigrationProgressActivity;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.event.ImmigrationHistoryEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class ImmigrationProgressCallback implements RequestCallback<LWBean<ImmigrationProgressBean>> {

    final ImmigrationInputViewModel viewModel;

    final String sid;

    ImmigrationProgressCallback(ImmigrationInputViewModel model, String sid) {
        this.viewModel = model;
        this.sid = sid;
    }

    public void handleProgress(LWBean<ImmigrationProgressBean> bean) {
        // Each not-ready answer schedules one more try and this class keeps no count, so polling
        // goes on until the answer changes or the request fails.
        if (bean.isNotReady()) {
            // retry the same sid after one second
            Observable.just(sid)
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribe(new ImmigrationRetrySubscriber(this));
        } else if (bean.existError()) {
            viewModel.refreshVcode();
            bean.errorToast();
        } else {
            // These steps need viewModel.activity to be an ImmigrationInputActivity, because the
            // last one casts it to finish the input screen after the progress screen has started.
            viewModel.loading.set(false);
            ImmigrationProgressActivity.Companion.start(viewModel.activity, bean.getData());
            EventBus.getDefault().post(new ImmigrationHistoryEvent());
            ((ImmigrationInputActivity) viewModel.activity).finish();
        }
    }

    @Override
    public void onFail(final Throwable e) {
        // Only the loading flag is cleared here, and no toast is shown.
        viewModel.loading.set(false);
    }

    @Override
    public void onSuccess(final LWBean<ImmigrationProgressBean> data) {
        handleProgress(data);
    }

}
