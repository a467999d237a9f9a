/*
 * Exchanges a WeChat authorization code for openid, access token and unionid, writes them into
 * ThirdPartyLogin and reports success as a Boolean.
 */
package com.pelnora.mobile110.icons;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.R;
import com.pelnora.net.HttpClient;
import com.pelnora.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class WechatTokenTask extends AsyncTask {
	final ThirdPartyLogin owner;
	final String code;

	WechatTokenTask(ThirdPartyLogin owner, String code) {
		this.owner = owner;
		this.code = code;
	}

	public Boolean requestAccessToken() {
		String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=%s&grant_type=authorization_code",
				code);
		String result = HttpClient.get(owner.activity, url);
		try {
			JSONObject json = new JSONObject(result);
			owner.openId = json.optString("openid");
			// Unlike the optString calls, getString throws when the token is absent, so a reply
			// without it ends as false.
			owner.accessToken = json.getString("access_token");
			owner.unionId = json.optString("unionid");
			// When bindMode is false, the profile fetch starts here, before onTokenResult runs.
			if (!owner.bindMode) {
				owner.fetchWechatUserInfo();
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void onTokenResult(Boolean success) {
		if (success) {
			// startLoginTask ignores this call unless bindMode is true; 1 marks WeChat.
			owner.startLoginTask(1);
		} else {
			ToastManager.getInstance().showToast(R.string.toast_wx_login_fail);
		}
	}

	@Override
	public void result(Object object) {
		onTokenResult((Boolean) object);
	}

	@Override
	public Object run() {
		return requestAccessToken();
	}

}
