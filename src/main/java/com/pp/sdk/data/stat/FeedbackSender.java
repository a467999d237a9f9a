package com.pp.sdk.data.stat;

import android.text.TextUtils;

import com.pp.sdk.foundation.thread.ThreadPool;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送推广的反馈地址(开始下载、下载完成、安装、曝光). 参数接在地址后面, 结果不关心
 */
public class FeedbackSender {
	private static FeedbackSender instance;

	public static FeedbackSender getInstance() {
		if (instance == null) {
			synchronized (FeedbackSender.class) {
				if (instance == null) {
					instance = new FeedbackSender();
				}
			}
		}
		return instance;
	}

	public void send(String url, String parameter) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		final String fullUrl = TextUtils.isEmpty(parameter) ? url
				: url + (url.indexOf('?') < 0 ? "?" : "&") + parameter;
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(fullUrl).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.getResponseCode();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}
}
