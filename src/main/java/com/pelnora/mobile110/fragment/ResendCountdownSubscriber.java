/*
 * Receives the single delayed value from SendVerifyCodeCallback's sign-error path and requests the
 * verification code again through the login fragment. The emitted string is cast but not otherwise
 * used.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.rx.RxSubscriber;

class ResendCountdownSubscriber extends RxSubscriber {

	final SendVerifyCodeCallback parent;

	ResendCountdownSubscriber(SendVerifyCodeCallback parent) {
		this.parent = parent;
	}

	public void onCountdownFinished(String arg) {
		parent.fragment.requestVerifyCode();
	}

	@Override
	public void onNext(Object value) {
		onCountdownFinished((String) value);
	}
}
