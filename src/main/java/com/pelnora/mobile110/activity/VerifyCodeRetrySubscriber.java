/*
 * Subscriber for the delayed retry. Each emitted value, whose content it ignores, makes the
 * activity request a verification code again.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;

class VerifyCodeRetrySubscriber extends RxSubscriber {
	final VerifyCodeCallback2 owner;

	VerifyCodeRetrySubscriber(VerifyCodeCallback2 verifycodecallback2) {
		owner = verifycodecallback2;
	}

	public void onDelayElapsed(String s) {
		owner.activity.requestVerifyCode();
	}

	@Override
	public void onNext(Object obj) {
		onDelayElapsed((String) obj);
	}
}
