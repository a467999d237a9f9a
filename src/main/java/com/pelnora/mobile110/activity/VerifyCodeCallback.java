/*
 * Reports the result of a verification code request on step 2 of the phone change. Success shows a
 * toast. Failure shows an error toast, with a cannot-get-code fallback text from the application
 * instance, and calls stopCountdown on the activity.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class VerifyCodeCallback implements DataStatusListener {
    
    final ModifyPhoneStep2Activity activity;
    
    VerifyCodeCallback(ModifyPhoneStep2Activity stepActivity)
    {
        activity = stepActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        if (eventId == 0) {
            ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
        } else {
            ToastManager.getInstance().resolveErrorText(requestThread, status,
                    PelnoRaApp.getInstance().getString(R.string.toast_can_not_get_verify_code));
            activity.stopCountdown();
        }
    }
}
