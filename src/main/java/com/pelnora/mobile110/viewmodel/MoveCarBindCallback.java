/*
 * Handles the answer to a bind-car-info request for one sid. While the server reports not ready,
 * it asks for the same sid again a second later through MoveCarBindSubscriber. On status 1 it
 * continues to the view model's moveCar, and otherwise it toasts the returned remark.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.BindCarInfoBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class MoveCarBindCallback implements RequestCallback<LWBean<BindCarInfoBean>> {

    final String sid;

    final MoveCarBindViewModel viewModel;

    MoveCarBindCallback(MoveCarBindViewModel model, String sid) {
        this.viewModel = model;
        this.sid = sid;
    }

    public void handleBindResult(LWBean<BindCarInfoBean> data) {
        // A ready answer whose data is null does nothing: no toast, no retry and no moveCar.
        if (data.isNotReady()) {
            // retry the same sid after one second
            Observable.just(sid)
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribe(new MoveCarBindSubscriber(this));
        } else if (data.getData() != null) {
            if (data.getData().status == 1) {
                viewModel.moveCar();
            } else {
                // Any status other than 1, such as 0 or 2, shows the server's remark as it is.
                ToastManager.getInstance().showToast(data.getData().remark);
            }
        }
    }

    /**
     * Failures toast that the data could not be got; there is no state change.
     */
    @Override
    public void onFail(final Throwable e) {
        ToastManager.getInstance().showToast(R.string.toast_can_not_get_data);
    }

    @Override
    public void onSuccess(final LWBean<BindCarInfoBean> data) {
        handleBindResult(data);
    }

}
