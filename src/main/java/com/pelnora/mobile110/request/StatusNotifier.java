/*
 * Delivers one posted status to every listener of a request on the main thread.
 */
package com.pelnora.mobile110.request;

import java.util.ArrayList;

/**
 * 数据状态更新操作
 * 
 */
class StatusNotifier implements Runnable {

	final BaseRequest owner;
	final RequestThread response;
	final int status;
	final int code;

	StatusNotifier(BaseRequest owner, RequestThread response, int status,
			int code) {
		this.owner = owner;
		this.response = response;
		this.status = status;
		this.code = code;
	}

	@Override
	public void run() {
		synchronized (owner.listeners) {
			// Listeners are called from a copy, so one that adds or removes listeners during its
			// callback does not disturb the loop, and a RuntimeException from one listener does
			// not stop the rest.
			ArrayList<DataStatusListener> listenerList = new ArrayList<DataStatusListener>();
			listenerList.addAll(owner.listeners);
			for (DataStatusListener listener : listenerList) {
				try {
					listener.DataStatusChanged(response, status, code);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
