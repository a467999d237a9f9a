/*
 * Turns the Weibo authorization bundle into a token. A valid session supplies the uid as openId
 * plus the token string, then starts the follow-up step for platform code 3. Failures only show a
 * toast.
 */
package com.pelnora.mobile110.icons;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnora.mobile110.R;
import com.pelnora.util.ToastManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginListener implements WeiboAuthListener {
	final ThirdPartyLogin owner;

	WeiboLoginListener(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		owner.weiboToken = Oauth2AccessToken.parseAccessToken(values);
		// The parsed token is stored on the owner even when invalid; fetchWeiboUserInfo and the
		// registration path later read it.
		if (owner.weiboToken.isSessionValid()) {
			owner.openId = owner.weiboToken.getUid();
			owner.accessToken = owner.weiboToken.getToken();
			owner.startLoginTask(3);

			// When bindMode is false, startLoginTask does nothing, so the profile fetch and bind
			// take over.
			if (!owner.bindMode) {
				owner.fetchWeiboUserInfo();
			}

		} else {
			String code = values.getString("code");
			String message = "onComplete error";
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			ToastManager.getInstance().showToast(R.string.toast_wb_login_fail);

		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onWeiboException(WeiboException exception) {
		ToastManager.getInstance().showToast(R.string.toast_wb_login_fail);
	}

}
