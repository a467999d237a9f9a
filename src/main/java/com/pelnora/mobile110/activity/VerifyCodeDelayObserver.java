/*
 * Receives the delayed item from VerifyCodeCallback3 and asks Register3rdActivity to request the
 * verify code again; the item's value is ignored.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;

class VerifyCodeDelayObserver extends RxSubscriber {

	final VerifyCodeCallback3 callback;

	VerifyCodeDelayObserver(VerifyCodeCallback3 callback) {
		this.callback = callback;
	}

	@Override
	public void onNext(Object t) {
		requestVerifyCodeAgain((String) t);
	}

	public void requestVerifyCodeAgain(String t) {
		callback.activity.requestVerifyCode();
	}

}
