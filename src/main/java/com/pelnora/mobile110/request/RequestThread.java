/*
 * Holds one request's inputs and parsed results and runs it on its own thread, with subclasses
 * choosing in run how to send. parseResponse turns reply text into a ServerResponse plus a data
 * object or array, then calls the owner's onResponse or posts a failure. cancel only sets a flag
 * that parseResponse checks.
 */
package com.pelnora.mobile110.request;

import android.os.Environment;

import com.pelnora.entity.ServerResponse;
import com.pelnora.mobile110.icons.ServerErrorHandler;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.util.AppLogger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理请求结果的线程
 * 
 */
public class RequestThread extends Thread implements TaskResult {

	/** 请求宿主 */
	final BaseRequest owner;

	/**
	 * Guards cancelled, which is set and read from different threads.
	 */
	private final Object lock = new Object();
	private boolean cancelled = false;

	/**
	 * 创建临时存储目录
	 */
	private void ensureCacheDir(String content) {
		File cacheDir = null;
		StringBuilder builder = new StringBuilder();
		// Gives up quietly when there is no external storage directory.
		File directory = Environment.getExternalStorageDirectory();
		if (null == directory) {
			return;
		}
		String path = directory.getAbsolutePath();
		builder.append(path);
		builder.append(File.separator);
		builder.append("ExampleApp/temp/");
		cacheDir = new File(builder.toString());

		// mkdirs returns false both when the folder already exists and when it cannot be made, so
		// either case is logged.
		if (!cacheDir.mkdirs()) {
			AppLogger.logError("RequestData",
					"the target directory already exists or "
							+ "one of the directories can not be created.");
		}
	}

	public RequestThread(BaseRequest owner, String tag, RequestParams params,
			RequestParams files, long time) {
		super();
		this.owner = owner;
		this.tag = tag;
		this.params = params;
		this.files = files;
		this.time = time;
		this.resultCode = 0;
	}

	/**
	 * 取消该请求
	 */
	public void cancel() {
		synchronized (lock) {
			cancelled = true;
		}
	}

	/**
	 * 请求是否被取消
	 * 
	 * @return
	 */
	public boolean isCancelled() {
		synchronized (lock) {
			return cancelled;
		}
	}

	private RequestParams params = null;
	private RequestParams files = null;
	private String tag = null;
	private ServerResponse result = null;
	private JSONObject data = null;
	private JSONArray dataArray = null;
	private long time = 0;

	/**
	 * 获取请求参数
	 * 
	 * @return
	 */
	public RequestParams getParams() {
		return params;
	}

	/**
	 * 获取请求携带的文件
	 * 
	 * @return
	 */
	public RequestParams getFiles() {
		return files;
	}

	/**
	 * 获取请求的标签
	 * 
	 * @return
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * 获取请求的结果
	 * 
	 * @return
	 */
	public ServerResponse getResult() {
		return result;
	}

	/**
	 * 获取请求的时间
	 * 
	 * @return
	 */
	public long getTime() {
		return time;
	}

	/**
	 * Set from parseResponse's state on success: 1 for server data, 3 for cached data.
	 */
	private int resultCode = 0;
	/**
	 * Starts at 0, which matches neither constant until setMode is called.
	 */
	private int mode = 0;
	/** 使用缓存中的数据 */
	public final static int MODE_USE_CACHE = 3;
	/** 请求服务端数据 */
	public final static int MODE_USE_SERVER = 1;

	void setResultCode(int state) {
		this.resultCode = state;
	}

	/**
	 * 服务端响应错误
	 */
	static final int SERVER_ERROR = 20489;

	/**
	 * 解析网络响应的数据
	 * 
	 * @param byteData
	 * @param state
	 */
	void parseResponse(final String byteData, final int state) {
		String responseText = byteData;
		// A cancelled thread drops the response, so no status reaches listeners.
		if (isCancelled()) {
			AppLogger.logDebug("RequestData", "Data has been cancelled : "
					+ responseText);
			return;
		}
		if (owner.isCancelled()) {
			ensureCacheDir(responseText);
		}
		try {
			JSONObject jsonObject = new JSONObject(responseText);
			if (result == null) {
				result = new ServerResponse();
			}
			ServerResponse.parse(result, jsonObject);
			// data is read as an object first and as an array only when that fails, so a reply
			// fills at most one of the two.
			this.data = jsonObject.optJSONObject("data");
			if (this.data == null) {
				this.dataArray = jsonObject.optJSONArray("data");
			}
			// A non-zero server code lets the owner react first, e.g. store an xtoken, then posts
			// failure with that code.
			if (result.resultCode != 0) {
				owner.onAfterParse(this);
				owner.postStatus(this, 1, result.resultCode);
				if (result != null) {
					ServerErrorHandler.checkServerError(jsonObject, getTag());
				}
			} else {
				setResultCode(state);
				owner.onResponse(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
			owner.postStatus(this, 1, SERVER_ERROR);
		}
	}

	void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * 获取响应的文本
	 * 
	 * @return
	 */
	public String getResponseText() {
		// Returns the object's text, else the array's, else null.
		return (data != null) ? data.toString() : ((dataArray != null) ? dataArray
				.toString() : null);
	}

	/**
	 * 获取数据
	 * 
	 * @return
	 */
	public JSONObject getData() {
		return data;
	}

	/**
	 * 获取数据数组
	 * 
	 * @return
	 */
	public JSONArray getDataArray() {
		return dataArray;
	}

	/**
	 * 获取请求的返回码
	 * 
	 * @return
	 */
	public int getResultCode() {
		return resultCode;
	}

	/**
	 * 获取缓存模式
	 * 
	 * @return
	 */
	public int getMode() {
		return mode;
	}

}
