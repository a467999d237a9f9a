/*
 * Callback for a request made from WZCXCarListActivity. Success posts a WZCXEvent and finishes the
 * activity; failure hides the loading view and shows the generic can-not-get-data toast.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.WZCXEvent;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;

class CarListActionCallback implements RequestCallback<Object> {
    final WZCXCarListActivity activity;

    CarListActionCallback(WZCXCarListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object o) {
        EventBus.getDefault().post(new WZCXEvent());
        activity.finish();
    }

    @Override
    public void onFail(Throwable error) {
        // The Throwable is never inspected, so every failure shows the same message.
        activity.loadingView.setVisibility(View.GONE);
        ToastManager.getInstance().showToast(activity.getString(R.string.toast_can_not_get_data));
    }
}
