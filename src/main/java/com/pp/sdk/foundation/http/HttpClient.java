package com.pp.sdk.foundation.http;

import com.pp.sdk.foundation.thread.ThreadPool;

/**
 * 应用商店接口的客户端, 服务器地址见 SdkConfig.serverUrl
 */
public class HttpClient {
	private static HttpClient instance;

	public static HttpClient getInstance() {
		if (instance == null) {
			synchronized (HttpClient.class) {
				if (instance == null) {
					instance = new HttpClient();
				}
			}
		}
		return instance;
	}

	/** 在后台请求, 结果在主线程回调 */
	public void sendRequest(MessageHandler request, HttpTask.RequestCallback callback) {
		new HttpTask(request, callback).execute(ThreadPool.getInstance());
	}
}
