/*
 * Stores the QQ profile response as text on ThirdPartyLogin and submits the bind request with
 * platform code 2.
 */
package com.pelnora.mobile110.icons;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqUserInfoListener implements IUiListener {
	final ThirdPartyLogin owner;

	QqUserInfoListener(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		try {
			// Stored first because bindAccount sends userInfo.
			owner.userInfo = response.toString();

			owner.bindAccount(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError error) {

	}
}
