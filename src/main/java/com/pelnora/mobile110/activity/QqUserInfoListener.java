/*
 * Builds a User for Register3rdActivity from the QQ user-info response. The User and the raw
 * response text are stored only when the nickname is non-empty; cancel, error and parse exceptions
 * leave them untouched.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;

import com.pelnora.mobile110.model.User;
import com.pelnora.util.AppLogger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {

	final Register3rdActivity activity;

	QqUserInfoListener(Register3rdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object r) {
		try {
			AppLogger.logDebug("requestQQData", r.toString());
			JSONObject jsonObject = new JSONObject(r.toString());
			User user = new User();
			user.user_name = jsonObject.optString("nickname");
			// A gender value equal to 男 maps to 1; any other value, including a missing field,
			// maps to 2.
			user.gender = "男".equals(jsonObject.optString("gender")) ? 1 : 2;
			user.avatar = jsonObject.optString("figureurl_qq_2");
			if (!TextUtils.isEmpty(user.user_name)) {
				activity.thirdPartyUser = user;
				activity.thirdPartyUserJson = r.toString();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError e) {
	}
}
