/*
 * Handles the result of a verification code request. On success it shows a toast and moves focus
 * to the code field. On failure it resolves an error message using a default "cannot get code"
 * string.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 请求验证码完成回调。
 */
class GestureVerifyCodeCallback implements DataStatusListener {
    final GestureModifyActivity activity;

    GestureVerifyCodeCallback(GestureModifyActivity gesturemodifyactivity) {
        super();
        activity = gesturemodifyactivity;
    }

    public void DataStatusChanged(RequestThread requestthread, int i, int j) {
        if (i == 0) {
            ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
            // codeEdit may not be initialised, so focus is requested only when the field exists.
            if (activity.codeEdit != null) {
                activity.codeEdit.requestFocus();
            }
        } else {
            ToastManager.getInstance().resolveErrorText(requestthread, j, activity.getString(R.string.toast_can_not_get_verify_code));
        }
    }
}
