/*
 * Polls for a visa post result, re-querying after one second through VisaResultRetrySubscriber and
 * getVisaResult while the reply is not ready. Once ready, error 0 with data opens the result
 * screen with that data and closes the post screen; error 100000 opens the result screen with null
 * and closes the post screen; any other error shows the error toast.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.VisaPostActivity;
import com.pelnora.mobile110.activity.VisaResultActivity;
import com.pelnora.mobile110.entity.bean.VisaResultBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class VisaPostResultCallback implements RequestCallback {
    final VisaPostViewModel viewModel;
    final String value;

    VisaPostResultCallback(VisaPostViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public void onSuccess(Object obj) {
        handleResult((LWBean<VisaResultBean>) obj);
    }

    public void handleResult(LWBean<VisaResultBean> lwBean) {
        if (lwBean.isNotReady()) {
            // Result not ready yet: query again after one second
            Observable.just(value).delay(1L, TimeUnit.SECONDS).subscribe(new VisaResultRetrySubscriber(this));
        } else {
            if (lwBean.getError() == 0) {
                if (lwBean.getData() != null) {
                    // The result screen starts before the post activity finishes, and the cast
                    // requires the hosting activity to be a VisaPostActivity.
                    VisaResultActivity.Companion.start(viewModel.activity, lwBean.getData());
                    viewModel.loading.set(false);
                    ((VisaPostActivity) viewModel.activity).finish();
                }
            } else {
                if (lwBean.getError() == 100000) {
                    VisaResultActivity.Companion.start(viewModel.activity, null);
                    ((VisaPostActivity) viewModel.activity).finish();
                } else {
                    lwBean.errorToast();
                }
                // Loading is cleared for both nonzero error cases, after the screen change or the
                // toast.
                viewModel.loading.set(false);
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        viewModel.loading.set(false);
    }
}
