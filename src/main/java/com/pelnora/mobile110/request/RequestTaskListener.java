/*
 * Listens to an HttpTask started by RequestThread2 and routes its events back to the owning
 * GenericRequest. Status 5 sends the thread's url through notifyResult, and statuses 6, 8 and 9
 * call notifyDone. Each of these also removes the task from callbackMap by its request id.
 */
package com.pelnora.mobile110.request;

import com.pelnora.http.TaskEvent;
import com.pelnora.http.TaskListener;

class RequestTaskListener implements TaskListener {
	final RequestThread2 task;

	RequestTaskListener(RequestThread2 requestThread2) {
		this.task = requestThread2;
	}

	@Override
	public void onEvent(TaskEvent event, int status, Object data) {
		if (status == 5) {
			task.owner.notifyResult(task.context, task.url);
			GenericRequest.callbackMap.remove(task.requestId);
		} else if (status == 6 || status == 9 || status == 8) {
			task.owner.notifyDone(task.context);
			GenericRequest.callbackMap.remove(task.requestId);
		}
	}
}
