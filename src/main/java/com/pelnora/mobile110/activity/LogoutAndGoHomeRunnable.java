/*
 * Logs the user out and returns to the home screen. It ends the QQ session when that was the login
 * platform, calls UserManager.logout, starts the home activity, then starts the login screen if
 * needed.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.tencent.tauth.Tencent;

class LogoutAndGoHomeRunnable implements Runnable {
	final ModifyRegisterActivity activity;

	LogoutAndGoHomeRunnable(ModifyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The Tencent session is logged out only when the login platform is 2 (QQ).
		if (UserManager.getLoginPlatform() == 2) {
			Tencent.createInstance("YOUR_QQ_APP_ID", PelnoRaApp.getInstance()).logout(PelnoRaApp.getInstance());
		}

		UserManager.logout(activity);

		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		// CLEAR_TOP drops any activities above an existing home instance, so home ends up on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		LoginActivity.startLoginIfNeeded(activity);
	}
}
