/*
 * Handles the result of the login fragment's verification-code request. A sign error schedules the
 * request again one second later through ResendCountdownSubscriber and keeps the Subscription on
 * the fragment. A result without an error toast counts as success, which starts the resend
 * countdown and focuses the code input. Other results, and network failures, hide the loading
 * view; a network failure also shows a network error toast.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.ToastManager;

import java.util.concurrent.TimeUnit;

class SendVerifyCodeCallback implements RequestCallback {

	final LoginFragment fragment;

	SendVerifyCodeCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResult(LWBean<Object> result) {
		if (result.isSignError()) {
			// retry the request after one second
			fragment.subscription = rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new ResendCountdownSubscriber(this));
		} else if (!result.errorToast()) {
			// Reached only when errorToast() returns false. Otherwise only the loading view is
			// hidden.
			fragment.loadingView.setVisibility(View.GONE);
			ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
			fragment.startCountdown();
			if (fragment.codeInput != null) {
				fragment.codeInput.requestFocus();
			}
		} else {
			fragment.loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFail(Throwable error) {
		fragment.loadingView.setVisibility(View.GONE);
		ToastManager.getInstance().showNetworkError();
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((LWBean<Object>) result);
	}
}
