/*
 * Handles the verify-code request result for Register3rdActivity. A network failure calls
 * onVerifyCodeFailed and shows a network error. A signature error schedules a retry. Any other
 * result that raises no error toast focuses the code field and shows a success toast.
 */
package com.pelnora.mobile110.activity;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

class VerifyCodeCallback3 implements RequestCallback {

	final Register3rdActivity activity;

	VerifyCodeCallback3(Register3rdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		LWBean<Object> bean = (LWBean<Object>) t;
		handleVerifyCodeResult(bean);
	}

	@Override
	public void onFail(Throwable e) {
		activity.onVerifyCodeFailed();
		ToastManager.getInstance().showNetworkError();
	}

	public void handleVerifyCodeResult(LWBean<Object> bean) {
		// The retry reaches Register3rdActivity.requestVerifyCode through VerifyCodeDelayObserver.
		if (bean.isSignError()) {
			// retry the request after one second
			rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new VerifyCodeDelayObserver(this));
		} else if (!bean.errorToast()){
			if (activity.verifyCodeEdit != null) {
				activity.verifyCodeEdit.requestFocus();
			}
			ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
		}
	}

}
