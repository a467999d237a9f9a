package com.pp.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.pp.sdk.common.SdkConfig;
import com.pp.sdk.foundation.info.AppInfoHelper;
import com.pp.sdk.main.AppBootstrap;

/**
 * SDK的入口: 第一次取实例时初始化SDK
 */
public class AppStoreManager {
	private static AppStoreManager instance;
	private final Context context;

	private AppStoreManager(Context context, String channel) {
		this.context = context.getApplicationContext();
		SdkConfig.channel = channel == null ? "" : channel;
		if (TextUtils.isEmpty(SdkConfig.serverUrl)) {
			String url = AppInfoHelper.getInstance(this.context).getMetaData("PP_SERVER_URL");
			if (!TextUtils.isEmpty(url)) {
				setServerUrl(url);
			}
		}
		if (AppBootstrap.getInstance() == null) {
			new AppBootstrap().bootstrap(this.context);
		}
		SdkConfig.mode = 0;
	}

	public static AppStoreManager getInstance(Context context, String channel) {
		if (instance == null) {
			synchronized (AppStoreManager.class) {
				if (instance == null) {
					instance = new AppStoreManager(context, channel);
				}
			}
		}
		return instance;
	}

	/** 设置应用商店服务器的地址 */
	public static void setServerUrl(String url) {
		SdkConfig.serverUrl = url.endsWith("/") ? url : url + "/";
	}
}
