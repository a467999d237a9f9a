/*
 * Handles the reply to a verification-code request in the second phone-change step. A sign error
 * retries after one second, and a false errorToast result shows the success toast. Otherwise, or
 * on a network failure, the activity is told the code request failed.
 */
package com.pelnora.mobile110.activity;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

class VerifyCodeCallback2 implements RequestCallback {
	final ModifyPhoneStep2Activity activity;

	VerifyCodeCallback2(ModifyPhoneStep2Activity activity) {
		this.activity = activity;
	}

	public void handleResult(LWBean<Object> object) {
		if (object.isSignError()) {
			// The delayed emission drives VerifyCodeRetrySubscriber, which asks the activity to
			// request the code again.
			rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new VerifyCodeRetrySubscriber(this));
		} else if (!object.errorToast()) {
			ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
		} else {
			activity.onVerifyCodeFailed();
		}
	}

	@Override
	public void onFail(Throwable throwable) {
		activity.onVerifyCodeFailed();
		ToastManager.getInstance().showNetworkError();
	}

	@Override
	public void onSuccess(Object object) {
		LWBean lwbean = (LWBean) object;
		handleResult(lwbean);
	}
}
