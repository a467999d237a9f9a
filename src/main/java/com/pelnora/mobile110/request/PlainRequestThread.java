/*
 * Runs a startDirect request: it always sends to the server through sendRequest, skipping the send
 * when the URL is null, then untracks itself; unlike the other thread types it posts no extra
 * failure status of its own.
 */
package com.pelnora.mobile110.request;

/**
 * 普通请求的线程
 * 
 */
class PlainRequestThread extends RequestThread {

	final BaseRequest owner2;

	/**
	 * 
	 * @param owner
	 *            该请求的代理类
	 * @param tag
	 *            请求的标签
	 * @param params
	 *            请求参数
	 * @param time
	 *            请求时间
	 */
	PlainRequestThread(BaseRequest owner, String tag, RequestParams params,
			RequestParams files, long time) {
		super(owner, tag, params, files, time);
		this.owner2 = owner;
	}

	@Override
	public void run() {
		RequestThread thread = BaseRequest.currentRequest();
		if (thread != null) {
			owner2.requestTime = thread.getTime();
			if (thread.getTag() != null) {
				thread.setMode(MODE_USE_SERVER);
				owner2.sendRequest(thread);
			}
		}
		owner2.removeThread(thread);
	}

}
