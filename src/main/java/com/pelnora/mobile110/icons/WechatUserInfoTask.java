/*
 * Fetches the WeChat profile with the stored access token and openid, keeps the raw reply as
 * userInfo, and then binds with platform code 1.
 */
package com.pelnora.mobile110.icons;

import com.common.task.AsyncTask;
import com.pelnora.net.HttpClient;

class WechatUserInfoTask extends AsyncTask {
	final ThirdPartyLogin owner;

	WechatUserInfoTask(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	public Void requestUserInfo() {
		String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%1$s&openid=%2$s", owner.accessToken, owner.openId);
		owner.userInfo = HttpClient.get(owner.activity, url);
		return null;
	}

	public void onUserInfoLoaded(Void data) {
		// Binds regardless of the reply, so a failed fetch still sends whatever HttpClient
		// returned.
		owner.bindAccount(1);
	}

	@Override
	public void result(Object object) {
		onUserInfoLoaded((Void) object);
	}

	@Override
	public Object run() {
		return requestUserInfo();
	}

}
