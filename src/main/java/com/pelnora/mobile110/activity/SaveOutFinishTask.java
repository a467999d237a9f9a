/*
 * Refreshes SaveOutActivity when run, and skips the refresh once the activity is finishing.
 */
package com.pelnora.mobile110.activity;

class SaveOutFinishTask implements Runnable {

	final SaveOutActivity activity;

	SaveOutFinishTask(SaveOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.refresh();
		}
	}

}
