package com.pp.sdk.foundation.http;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pp.sdk.bean.PPAppDetailBean;
import com.pp.sdk.bean.PPListAppBean;
import com.pp.sdk.common.SdkConfig;
import com.pp.sdk.core.detail.AppDetailResult;
import com.pp.sdk.data.model.ListPageData;
import com.pp.sdk.foundation.http.result.FailureInfo;
import com.pp.sdk.foundation.http.result.SuccessInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 一次接口请求: GET 服务器地址/api/命令号?参数, 回答为 {"error":0,"message":..,"data":..}
 */
public class HttpTask extends AsyncTaskBase {
	private static final Gson GSON = new Gson();

	/** 请求结果, 在主线程回调 */
	public interface RequestCallback {
		boolean onRequestSucceeded(int requestId, int responseCode, MessageHandler requestInfo, SuccessInfo successInfo);

		boolean onRequestFailed(int requestId, int errorCode, MessageHandler requestInfo, FailureInfo failureInfo);
	}

	private final MessageHandler request;
	private final RequestCallback callback;
	private int responseCode;

	public HttpTask(MessageHandler request, RequestCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	String buildUrl() {
		Uri.Builder builder = Uri.parse(SdkConfig.serverUrl + "api/" + request.commandId).buildUpon();
		for (Map.Entry<String, Object> param : request.params.entrySet()) {
			builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
		}
		builder.appendQueryParameter("channel", SdkConfig.channel);
		return builder.build().toString();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		if (TextUtils.isEmpty(SdkConfig.serverUrl)) {
			return new FailureInfo(-1, "no server");
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(buildUrl()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			responseCode = conn.getResponseCode();
			InputStream in = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
			}
			JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
			int error = envelope.has("error") ? envelope.get("error").getAsInt() : responseCode;
			if (error != 0) {
				String message = envelope.has("message") && !envelope.get("message").isJsonNull()
						? envelope.get("message").getAsString() : "";
				return new FailureInfo(error, message);
			}
			return parse(request.commandId, envelope.get("data"));
		} catch (Exception e) {
			e.printStackTrace();
			return new FailureInfo(-1, String.valueOf(e.getMessage()));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 按命令号解析数据 */
	static SuccessInfo parse(int commandId, JsonElement data) {
		switch (commandId) {
		case 73: {
			AppDetailResult result = new AppDetailResult();
			result.appDetail = GSON.fromJson(data, PPAppDetailBean.class);
			result.data = result.appDetail;
			return result;
		}
		case 74: {
			SuccessInfo result = new SuccessInfo();
			result.data = GSON.fromJson(data, new TypeToken<ListPageData<PPListAppBean>>() {
			}.getType());
			return result;
		}
		default: {
			SuccessInfo result = new SuccessInfo();
			result.data = data;
			return result;
		}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (callback == null) {
			return;
		}
		if (result instanceof SuccessInfo) {
			callback.onRequestSucceeded(request.commandId, responseCode, request, (SuccessInfo) result);
		} else {
			FailureInfo failure = (FailureInfo) result;
			callback.onRequestFailed(request.commandId, failure == null ? -1 : failure.errorCode, request, failure);
		}
	}
}
