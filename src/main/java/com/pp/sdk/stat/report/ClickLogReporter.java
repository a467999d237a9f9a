package com.pp.sdk.stat.report;

import android.text.TextUtils;

import com.pp.sdk.bean.PPClickLog;
import com.pp.sdk.common.SdkConfig;
import com.pp.sdk.foundation.thread.ThreadPool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 点击日志: 先攒起来, 满20条或离开界面时一起发到服务器的 log/click
 */
public class ClickLogReporter {
	private static final int BATCH = 20;
	private static final List<PPClickLog> pending = new ArrayList<PPClickLog>();

	public static void report(PPClickLog log) {
		boolean full;
		synchronized (pending) {
			pending.add(log);
			full = pending.size() >= BATCH;
		}
		if (full) {
			flush();
		}
	}

	/** 发送攒下的日志, 没有设置服务器时丢弃 */
	public static void flush() {
		final List<PPClickLog> logs;
		synchronized (pending) {
			if (pending.isEmpty()) {
				return;
			}
			logs = new ArrayList<PPClickLog>(pending);
			pending.clear();
		}
		final String server = SdkConfig.serverUrl;
		if (TextUtils.isEmpty(server)) {
			return;
		}
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					JSONArray array = new JSONArray();
					for (PPClickLog log : logs) {
						array.put(new JSONObject().put("page", log.page).put("module", log.module)
								.put("clickTarget", log.clickTarget).put("resType", log.resType).put("resId", log.resId)
								.put("resName", log.resName).put("packId", log.packId).put("position", log.position)
								.put("action", log.action).put("frameTrac", log.frameTrac)
								.put("searchKeyword", log.searchKeyword).put("channel", SdkConfig.channel));
					}
					conn = (HttpURLConnection) new URL(server + "log/click").openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(array.toString().getBytes("UTF-8"));
					out.close();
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
