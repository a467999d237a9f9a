/*
 * Logs the user out. For a QQ login it first ends the Tencent session. It then clears the app
 * login through UserManager and starts HomeActivity.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.tencent.tauth.Tencent;

class SettingLogoutTask implements Runnable {

	final SettingActivity activity;
	final Context context;

	SettingLogoutTask(SettingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void run() {
		int platform = UserManager.getLoginPlatform();
		// 2: logged in with QQ
		if (platform == 2) {
			Tencent qq = Tencent
					.createInstance("YOUR_QQ_APP_ID",
							PelnoRaApp.getInstance());
			qq.logout(PelnoRaApp.getInstance());
		}
		UserManager.logout(context);
		Intent iLogin = new Intent();
		iLogin.setClass(context, HomeActivity.class);
		// CLEAR_TOP removes activities above an existing HomeActivity; NEW_TASK allows the start
		// from a non-activity context.
		iLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		iLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(iLogin);
	}

}
