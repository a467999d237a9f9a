/*
 * In run, fetches the Weixin user profile with the activity's accessToken and openId. In result,
 * thirdPartyUser is set to the parsed User, or to null.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;

import com.common.task.AsyncTask;
import com.pelnora.net.HttpClient;
import com.pelnora.mobile110.model.User;

import org.json.JSONObject;

class WeixinUserInfoTask extends AsyncTask {

	final Register3rdActivity activity;

	WeixinUserInfoTask(Register3rdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void result(Object r) {
		User user = (User) r;
		setUser(user);
	}

	@Override
	public Object run() {
		return fetchUserInfo();
	}

	public User fetchUserInfo() {
		String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%1$s&openid=%2$s", activity.accessToken, activity.openId);
		String json = HttpClient.get(activity, url);
		try {
			JSONObject jsonObject = new JSONObject(json);
			User user = new User();
			// The sex number is stored as given, and 0 when the field is missing, unlike the QQ
			// and Weibo listeners.
			user.gender = jsonObject.optInt("sex");
			user.avatar = jsonObject.optString("headimgurl");
			user.user_name = jsonObject.optString("nickname");
			// An empty nickname or a parse exception returns null; the raw JSON is kept only on
			// success.
			if (!TextUtils.isEmpty(user.user_name)) {
				activity.thirdPartyUserJson = json;
				return user;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public void setUser(User user) {
		activity.thirdPartyUser = user;
	}

}
