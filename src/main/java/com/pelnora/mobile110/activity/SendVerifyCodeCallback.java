/*
 * Handles the reply to a request for a phone-change verification code. A sign error triggers a Lua
 * script sync and then resends the code for the same phone. Otherwise the progress view is hidden,
 * and unless errorToast returns true a success toast shows and step 2 opens for that phone.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.ToastManager;

class SendVerifyCodeCallback implements RequestCallback {
    
    final ModifyPhoneStep1Activity activity;
    final String phone;
    
    SendVerifyCodeCallback(ModifyPhoneStep1Activity stepActivity, String phoneNumber)
    {
        activity = stepActivity;
        phone = phoneNumber;
    }
    
    public void handleResult(LWBean<Object> result)
    {
        if (result.isSignError()) {
            // The progress view stays visible on this path, and the lambda calls sendVerifyCode
            // again with the captured phone.
            LuaScriptManager.syncLuaScript(() -> activity.sendVerifyCode(phone));
        } else {
            activity.progressView.setVisibility(View.GONE);
            if (!result.errorToast()) {
                ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
                ModifyPhoneStep2Activity.start(activity, phone);
            }
        }
    }
    
    /**
     * A transport failure shows the generic network error and hides the progress view, with no
     * retry.
     */
    public void onFail(Throwable e)
    {
        ToastManager.getInstance().showNetworkError();
        activity.progressView.setVisibility(View.GONE);
    }
    
    public void onSuccess(Object result)
    {
        handleResult((LWBean<Object>)result);
    }
}
