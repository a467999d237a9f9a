/*
 * Reacts to two server error codes in a JSON reply. Code 6001 sends the user to login unless the
 * logout dialog is showing. Code 6015 logs out when the reply's token differs from the stored one.
 * The work is posted to the main-thread handler and is skipped entirely when the app is not
 * active.
 */
package com.pelnora.mobile110.icons;

import android.content.Context;
import android.os.Handler;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.activity.LoginActivity;
import com.pelnora.mobile110.activity.LogoutDialogActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.util.AppLogger;
import com.pp.sdk.main.MainThreadHelper;
import com.pelnora.util.StringUtil;

import org.json.JSONObject;

public class ServerErrorHandler {

	/**
	 * json 中的错误码为 6001 或 6015 时交给 handleServerError 处理
	 */
	public static void checkServerError(JSONObject json, String simpleApiName) {
		// The 20489 fallback for a missing error field matches neither code, so such replies are
		// ignored.
		int errorCode = json.optInt("error", 20489);
		if (errorCode == 6001 || errorCode == 6015) {
			handleServerError(json, simpleApiName);
		}
	}

	public static void handleServerError(JSONObject json, String simpleApiName) {
		if (PelnoRaApp.isActive()) {
			AppLogger.logDebug("=================================");
			AppLogger.logDebug(simpleApiName);
			AppLogger.logDebug("=================================");

			final Context context = PelnoRaApp.getContext();
			final Handler handler = MainThreadHelper.getMainHandler();

			// Read again because handleServerError is public and can be called directly; any other
			// code then only logs.
			int errorCode = json.optInt("error", 20489);
			String errorMsg = json.optString("message");
			final String recievedToken = json.optString("token");

			if (errorCode == 6001) {
				// token 过期
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!LogoutDialogActivity.isShowing()) {
							LoginActivity.startLoginIfNeeded(context);
						}
					}
				});

			} else if (errorCode == 6015) {
				// 同时登录
				handler.post(new Runnable() {
					@Override
					public void run() {
						String currentToken = UserManager.getToken(context);
						// Stored A and received B logs out; equal tokens, or an empty stored
						// token, keep the session.
						if (!StringUtil.isEmpty(currentToken) && !currentToken.equals(recievedToken)) {
							UserManager.logout(context);
						}
					}
				});

			}
		}
	}
}
