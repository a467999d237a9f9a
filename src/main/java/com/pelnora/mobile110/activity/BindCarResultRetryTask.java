/*
 * Runnable that reloads the result list for the activity's current vioId, and skips the reload
 * once the activity is finishing.
 */
package com.pelnora.mobile110.activity;

class BindCarResultRetryTask implements Runnable {

	private final BindCarResultActivity activity;

	BindCarResultRetryTask(BindCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.loadResult(activity.vioId);
		}
	}
}
