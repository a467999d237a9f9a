package com.pelnora.mobile110.activity;

import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.CarBean;
import com.pelnora.util.ToastManager;

/**
 * One car with its violations (violation/cars/{id}/v2).
 */
class ResultDetailCallback implements RequestCallback<CarBean> {
    final WZCXResultActivity activity;

    ResultDetailCallback(WZCXResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CarBean car) {
        activity.loadingView.setVisibility(View.GONE);
        if (car == null) {
            ToastManager.getInstance().showToast(activity.getString(R.string.toast_can_not_get_data));
            return;
        }
        activity.showCar(car);
    }

    @Override
    public void onFail(Throwable error) {
        activity.loadingView.setVisibility(View.GONE);
        ToastManager.getInstance().showToast(activity.getString(R.string.toast_can_not_get_data));
    }
}
