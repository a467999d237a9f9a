/*
 * Handles the gesture reset request. On success it shows a confirmation toast, clears the stored
 * gesture password and opens GesturePwdActivity to set a new one. On network failure it shows a
 * network error toast.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import com.common.callback.RequestCallback;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.util.ToastManager;

class GestureResetCallback implements RequestCallback {

    final GestureModifyActivity activity;

    GestureResetCallback(GestureModifyActivity gesturemodifyactivity) {
        super();
        activity = gesturemodifyactivity;
    }

    public void handleResponse(LWBean<Object> lwbean) {
        // errorToast returning true means the response carried an error and a toast has already
        // been shown, so the reset is aborted.
        if (lwbean.errorToast())
            return;
        ToastManager.getInstance().showToast("\u91CD\u7F6E\u6210\u529F");
        UserManager.setGesPassword(activity, "");
        TActivity.start(activity, com.pelnora.mobile110.activity.GesturePwdActivity.class);
        // The modify screen is finished after the next screen starts, so Back does not return to
        // it.
        activity.finish();
    }

    public void onFail(Throwable throwable) {
        ToastManager.getInstance().showNetworkError();
    }

    public void onSuccess(Object obj) {
        // Unchecked cast: the callback expects an LWBean response.
        handleResponse((LWBean) obj);
    }
}
