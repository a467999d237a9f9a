package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.task.TaskCallback;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.util.ToastManager;

/** The SMS code request of UserChangePhoneActivity: on failure the countdown stops and the reason is shown. */
class PhoneTaskListener implements TaskCallback {
    final UserChangePhoneActivity activity;

    PhoneTaskListener(UserChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(TaskResult result, int status, int errorCode) {
        if (status != 0) {
            activity.stopCountdown();
            if (!ToastManager.getInstance().showKnownError(errorCode)) {
                ToastManager.getInstance().showToast(R.string.toast_can_not_get_verify_code);
            }
        }
    }
}
