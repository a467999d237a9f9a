/*
 * Base for every server call: subclasses supply the URL, parameters, optional files and a response
 * parser, and a start method launches a RequestThread whose run sends the call. The network task
 * reports back through onEvent, which hands the text to the thread's parseResponse; that either
 * calls the subclass's onResponse or posts a failure, and postStatus delivers every outcome to
 * listeners on the main thread through StatusNotifier. In single mode starting a new request
 * cancels the previous one; in multiple mode threads run side by side and are tracked in a list.
 * Cached replies can stand in when the network fails.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnora.cache.CacheManager;
import com.pelnora.config.Config;
import com.pelnora.http.MultipartTask;
import com.pelnora.http.TaskEvent;
import com.pelnora.http.TaskListener;
import com.pelnora.http.UrlTask;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.util.NetworkUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 请求基类
 */
public abstract class BaseRequest implements TaskListener, Serializable {

	/**
	 * Result code of the last successful status: 1 for a server reply, 3 for cached data, as
	 * passed through RequestThread.setResultCode.
	 */
	private int state = 0;
	protected Context context = null;
	protected List<DataStatusListener> listeners = null;
	/**
	 * Created only in MODE_MULTIPLE; stays null in single mode, where currentThread is used
	 * instead.
	 */
	protected List<RequestThread> activeThreads = null;
	private int mode = MODE_SINGLE;
	/** 模式：单个请求 */
	public final static int MODE_SINGLE = 1;
	/** 模式：允许多个请求 */
	public final static int MODE_MULTIPLE = 2;

	/** 网络请求任务的锁 */
	private final Object lock = new Object();

	/**
	 * The one tracked thread in MODE_SINGLE, guarded by lock.
	 */
	private RequestThread currentThread = null;
	private Handler handler = null;
	/**
	 * Timestamp of the request being run, copied from the thread by each thread subclass's run.
	 */
	long requestTime = -1;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public BaseRequest(Context context) {
		this(context, MODE_SINGLE);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param mode
	 */
	public BaseRequest(Context context, int mode) {
		this.context = context;
		listeners = new ArrayList<DataStatusListener>();
		// Any other mode value, e.g. 0 or 5, falls back to MODE_SINGLE.
		if (mode == MODE_SINGLE || mode == MODE_MULTIPLE) {
			this.mode = mode;
		} else {
			this.mode = MODE_SINGLE;
		}
		if (this.mode == MODE_MULTIPLE) {
			this.activeThreads = new ArrayList<RequestThread>();
		}
	}

	private boolean cancelled = false;

	private boolean enabled = true;

	/**
	 * 是否被取消
	 * 
	 * @return
	 */
	boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 取消网络请求
	 */
	public void cancel() {
		// Cancelling only flags the threads; a network task already sent still finishes, but
		// parseResponse discards its result because the thread reports cancelled.
		cancelThreads();
		loading = false;
	}

	/**
	 * 取消正在进行或等待的请求任务
	 */
	private void cancelThreads() {
		if (mode == MODE_SINGLE) {
			synchronized (lock) {
				if (currentThread != null) {
					if (currentThread.isAlive()) {
						currentThread.cancel();
					}
				}
				currentThread = null;
			}
		} else {
			synchronized (lock) {
				for (RequestThread thread : activeThreads) {
					thread.cancel();
				}
				activeThreads.clear();
			}
		}
	}

	/**
	 * 取消线程
	 */
	private void cancelPending() {
		// In MODE_MULTIPLE new requests leave running ones alone.
		if (mode == MODE_SINGLE) {
			// 只允许执行一个请求
			cancelThreads();
		}
	}

	/**
	 * 设置状态
	 * 
	 * @param state
	 */
	private void setState(int state) {
		this.state = state;
	}

	/**
	 * 处理请求结果
	 * 
	 * @param thread
	 * @param state
	 */
	private void handleResponse(RequestThread thread, String response,
			final int state) {
		if (thread != null) {
			thread.parseResponse(response, state);
		}
	}

	/**
	 * 保存请求线程
	 * 
	 * @param thread
	 */
	private void addThread(RequestThread thread) {
		if (thread == null) {
			return;
		}
		if (mode == MODE_SINGLE) {
			synchronized (lock) {
				currentThread = thread;
			}
		} else if (mode == MODE_MULTIPLE) {
			synchronized (lock) {
				activeThreads.add(thread);
			}
		}
	}

	/**
	 * 清除当前执行的线程
	 * 
	 * @param thread
	 */
	final void removeThread(RequestThread thread) {
		// In single mode the slot is cleared whichever thread is passed.
		if (mode == MODE_SINGLE) {
			synchronized (lock) {
				currentThread = null;
			}
		} else if (mode == MODE_MULTIPLE) {
			synchronized (lock) {
				activeThreads.remove(thread);
			}
		}
	}

	/**
	 * 填充文件参数
	 * 
	 * @return
	 */
	RequestParams getFiles() {
		// Null means no file parts; files reach the server only through startPlain, whose path
		// hands them to MultipartTask.
		return null;
	}

	/**
	 * 分析响应数据
	 * 
	 * @param thread
	 * @throws UnsupportedEncodingException
	 * @throws JSONException
	 */
	abstract void onResponse(RequestThread thread)
			throws UnsupportedEncodingException, JSONException;

	/**
	 * 解析网络请求参数
	 * 
	 * @return
	 */
	abstract RequestParams getParams();

	/**
	 * 接口地址
	 * 
	 * @return
	 */
	abstract String getPath();

	/**
	 * 是否使用缓存
	 * 
	 * @return
	 */
	protected boolean usesCache() {
		// When true, replies are stored in CacheManager and network failures fall back to the
		// cached text.
		return false;
	}

	/**
	 * 创建缓存键值
	 * 
	 * @return
	 */
	protected String getCacheKey() {
		return null;
	}

	/**
	 * 创建缓存键
	 * 
	 * @return
	 */
	protected String getCacheExtra() {
		return null;
	}

	/**
	 * 是否保存缓存数据
	 * 
	 * @return
	 */
	protected boolean shouldSaveCache() {
		return true;
	}

	/**
	 * 是否离线也能获取数据
	 * 
	 * @return
	 */
	protected boolean allowsNoNetwork() {
		// When true, startPlain and startRequest start the thread even without a network.
		return false;
	}

	/**
	 * Called when the server returns an error code, before the status is
	 * posted. For example to save the token.
	 * 
	 * @param requestItem
	 */
	protected void onAfterParse(RequestThread requestItem) {
	}

	@Override
	public void onEvent(TaskEvent event, int eventId, Object obj) {
		// Only events delivered on a RequestThread that has not been cancelled are handled; others
		// are ignored.
		RequestThread thread = currentRequest();
		if (thread == null || thread.isCancelled()) {
			return;
		}
		if (eventId == 1000) {
			// 收到响应内容
			String responseText = getDebugResult();
			// In debug builds a non-empty canned result replaces the real response, with its
			// newlines removed.
			if (Config.DEBUG_MODE && !TextUtils.isEmpty(responseText)) {
				responseText = responseText.replace("\n", "");
			} else {
				responseText = (String) obj;
			}
			// State 1 marks data from the server; tryCache passes 3 instead.
			handleResponse(thread, responseText, 1);
			if (usesCache()) {
				String cacheKey = getCacheKey();
				String cacheExtra = getCacheExtra();
				// The raw text is cached after parsing, whatever result code it carried.
				CacheManager.put(cacheKey, cacheExtra, responseText,
						shouldSaveCache());
			}
		} else if (eventId == 1001) {
			// 请求失败，有缓存时使用缓存
			if (usesCache() && tryCache(thread)) {
				return;
			}
			// The failure code comes from the event object when it is an Integer, otherwise 20492.
			if (obj != null && obj instanceof Integer) {
				postStatus(thread, 1, ((Integer) obj).intValue());
			} else {
				postStatus(thread, 1, 20492);
			}
		}
	}

	/**
	 * 尝试加载缓存
	 * 
	 * @param thread
	 * @return true表示已加载缓存数据
	 */
	final boolean tryCache(RequestThread thread) {
		boolean retry = false;
		String cacheKey = getCacheKey();
		String cacheExtra = getCacheExtra();
		String data = CacheManager.get(cacheKey, cacheExtra);
		// A null or empty cache entry counts as a miss and returns false.
		if (data != null && data.length() > 0) {
			handleResponse(thread, data, 3);
			// 已加载缓存数据
			retry = true;
		}
		return retry;
	}

	/**
	 * 添加事件监听
	 * 
	 * @param listener
	 */
	public void addListener(DataStatusListener listener) {
		synchronized (listeners) {
			// Removing first keeps each listener in the list once and moves a re-added one to the
			// end.
			listeners.remove(listener);
			listeners.add(listener);
		}
	}

	/**
	 * 移除事件监听
	 * 
	 * @param listener
	 */
	public void removeListener(DataStatusListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	protected void postStatus(RequestThread thread, int status, int code) {
		// The main-looper handler is made on first use, so listeners are always called on the main
		// thread.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		// On success the request's state takes the thread's result code, e.g. 3 after a cached
		// reply.
		if (status == 0 && thread != null) {
			setState(thread.getResultCode());
		}
		handler.post(new StatusNotifier(this, thread, status, code));
		// loading is cleared on every posted status, success or failure.
		loading = false;
	}

	/**
	 * 发送安全请求
	 * 
	 * @param thread
	 * @return
	 */
	protected boolean sendSecure(RequestThread thread) {
		// Without a network this posts 20485 and returns false.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			postStatus(thread, 1, 20485);
			return false;
		} else {
			// Pairs and files are handed to MultipartTask; the URL goes through appendQueryParams
			// with no pairs.
			ArrayList<BasicNameValuePair> nameValuePairs = toNameValuePairs(thread
					.getParams());
			String url = thread.getTag();
			url = RequestHelper.appendQueryParams(url, null);
			for (BasicNameValuePair pair : nameValuePairs) {
				if (pair.getValue() == null) {
					continue;
				}
			}
			MultipartTask task = new MultipartTask(context, url,
					nameValuePairs, thread.getFiles());
			task.setListener(this);
			task.execute();
		}
		return true;
	}

	/**
	 * 将普通参数转换为name-value对
	 * 
	 * @param params
	 * @return
	 */
	public static ArrayList<BasicNameValuePair> toNameValuePairs(
			RequestParams params) {
		// Null params give a null list rather than an empty one.
		if (params == null) {
			return null;
		}
		ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		for (Iterator<Map.Entry<String, Object>> entries = params.getEntries(); entries
				.hasNext();) {
			Map.Entry<String, Object> entry = entries.next();
			if (entry != null) {
				String key = entry.getKey();
				Object value = entry.getValue();
				// String values give one pair, String[] values one pair per element, and any other
				// value type, such as a file body, is skipped. Example: {a:"1", b:["x","y"]}
				// yields a=1, b=x, b=y.
				if (value instanceof String) {
					BasicNameValuePair pair = new BasicNameValuePair(key,
							(String) value);
					nameValuePairs.add(pair);
				} else if (value instanceof String[]) {
					String[] values = (String[]) value;
					for (String str : values) {
						BasicNameValuePair pair = new BasicNameValuePair(key,
								str);
						nameValuePairs.add(pair);
					}
				}
			}
		}
		return nameValuePairs;
	}

	/**
	 * 发送请求
	 * 
	 * @param thread
	 * @return
	 */
	protected boolean sendRequest(RequestThread thread) {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			// Offline with caching on, the thread switches to cache mode and a cache hit counts as
			// sent.
			if (usesCache()) {
				thread.setMode(RequestThread.MODE_USE_CACHE);
				if (tryCache(thread)) {
					return true;
				}
			}
			postStatus(thread, 1, 20485);
			return false;
		} else {
			ArrayList<BasicNameValuePair> nameValuePairs = toNameValuePairs(thread
					.getParams());
			String url = thread.getTag();
			// All parameters are appended to the URL as query pairs; files are not sent on this
			// path.
			url = RequestHelper.appendQueryParams(url, nameValuePairs);
			UrlTask task = new UrlTask(context, url);
			task.setListener(this);
			task.execute();
		}
		return true;
	}

	/**
	 * 可能获取到的debug结果数据
	 * 
	 * @return
	 */
	public String getDebugResult() {
		// Returning non-empty text in debug mode makes onEvent use it instead of the real reply.
		return null;
	}

	/** 数据状态 */
	private boolean loading = false;

	/**
	 * 是否正在加载
	 * 
	 * @return
	 */
	public boolean isLoading() {
		return loading;
	}

	/**
	 * 获取安全网络请求
	 * 
	 * @return
	 */
	public long startPlain() {
		loading = true;
		long time = System.currentTimeMillis();
		// The thread is built before the network check so that the failure status can carry it.
		RequestThread thread = new SecureRequestThread(this, getPath(),
				getParams(), getFiles(), time);
		if (!allowsNoNetwork()
				&& !NetworkUtil.isNetworkAvailable(context)) {
			postStatus(thread, 1, 20485);
		} else {
			// In single mode any previous request is cancelled before the new thread starts and is
			// recorded.
			cancelPending();
			thread.start();
			addThread(thread);
		}
		return time;
	}

	/**
	 * 启动网络请求，等待响应接口输出客户端数据
	 * 
	 * @return 返回请求的时间戳
	 */
	public long startDirect() {
		loading = true;
		// No network check here; sendRequest handles the offline case, answering from cache when
		// it can.
		cancelPending();
		long time = System.currentTimeMillis();
		RequestThread thread = new PlainRequestThread(this, getPath(),
				getParams(), getFiles(), time);
		thread.start();
		addThread(thread);
		return time;
	}

	/**
	 * 开始网络请求
	 * 
	 * @param mode
	 *            请求模式
	 * 
	 * @return 返回请求的时间戳
	 */
	public long startRequest(int mode) {
		loading = true;
		long time = System.currentTimeMillis();
		RequestThread thread = new ModeRequestThread(this, getPath(),
				getParams(), getFiles(), time);
		thread.setMode(mode);
		// The network is required only for MODE_USE_SERVER without allowsNoNetwork; e.g.
		// MODE_USE_CACHE starts offline and reads the cache.
		if (allowsNoNetwork() || mode != RequestThread.MODE_USE_SERVER
				|| NetworkUtil.isNetworkAvailable(context)) {
			cancelPending();

			thread.start();
			addThread(thread);
		} else {
			postStatus(thread, 1, 20485);
		}
		// The returned timestamp equals the thread's getTime(), which callers can compare with the
		// thread in a status.
		return time;
	}

	/**
	 * 获取当前执行请求的线程
	 * 
	 * @return
	 */
	public static RequestThread currentRequest() {
		// Returns the calling thread itself when it is a RequestThread, so code running inside a
		// request's run finds that request; on any other thread this is null.
		Thread currentThread = Thread.currentThread();
		if (currentThread instanceof RequestThread) {
			return (RequestThread) currentThread;
		}
		return null;
	}
}
