/*
 * Runs a startPlain request by sending parameters and files as a multipart task; if sending fails,
 * including when offline, failure 20489 is posted after sendSecure's own status, and the thread
 * then untracks itself.
 */
package com.pelnora.mobile110.request;

/**
 * 请求的线程
 * 
 */
class SecureRequestThread extends RequestThread {

	final BaseRequest owner4;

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
	SecureRequestThread(BaseRequest owner, String tag, RequestParams params,
			RequestParams files, long time) {
		super(owner, tag, params, files, time);
		this.owner4 = owner;
	}

	@Override
	public void run() {
		RequestThread thread = BaseRequest.currentRequest();
		boolean requested = false;
		if (thread != null) {
			owner4.requestTime = thread.getTime();
			requested = owner4.sendSecure(thread);
		}
		if (!requested) {
			owner4.postStatus(thread, 1, 20489);
		}
		owner4.removeThread(thread);
	}

}
