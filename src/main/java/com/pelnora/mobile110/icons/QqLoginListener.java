/*
 * Receives the QQ login result, copies the openid and access token into the shared ThirdPartyLogin
 * and starts the follow-up step for platform code 2.
 */
package com.pelnora.mobile110.icons;

import com.pelnora.mobile110.R;
import com.pelnora.util.ToastManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final ThirdPartyLogin owner;

	QqLoginListener(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		try {
			// A response that is not a JSONObject throws here and is only printed, so no login or
			// bind step follows.
			JSONObject json = (JSONObject) response;
			owner.openId = json.optString("openid");
			owner.accessToken = json.optString("access_token");
			owner.startLoginTask(2);

			if (!owner.bindMode) {
				owner.fetchQqUserInfo();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError error) {
		ToastManager.getInstance().showToast(R.string.toast_qq_login_fail);
	}
}
