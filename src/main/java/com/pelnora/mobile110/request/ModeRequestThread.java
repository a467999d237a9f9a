/*
 * Runs a request in the mode set by startRequest: cache mode answers from the cache when the owner
 * uses one, server mode sends a query-string request, and any other mode, or a miss, posts failure
 * 20489 before the thread untracks itself.
 */
package com.pelnora.mobile110.request;

/**
 * 请求的线程
 * 
 */
class ModeRequestThread extends RequestThread {

	final BaseRequest owner3;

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
	ModeRequestThread(BaseRequest owner, String tag, RequestParams params,
			RequestParams files, long time) {
		super(owner, tag, params, files, time);
		this.owner3 = owner;
	}

	@Override
	public void run() {
		RequestThread thread = BaseRequest.currentRequest();
		boolean requested = false;
		if (thread != null) {
			owner3.requestTime = thread.getTime();
			switch (thread.getMode()) {
			case MODE_USE_CACHE:
				if (owner3.usesCache()) {
					requested = owner3.tryCache(thread);
				}
				break;
			case MODE_USE_SERVER:
				requested = owner3.sendRequest(thread);
				break;
			}
		}
		if (!requested) {
			owner3.postStatus(thread, 1, 20489);
		}
		owner3.removeThread(thread);
	}

}
