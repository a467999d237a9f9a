/*
 * Named thread that drops to background priority and then runs the activity's workerRun on itself,
 * off the UI thread.
 */
package com.pelnora.mobile110.activity;

import android.os.Process;

class ChooseImageWorkerThread extends Thread {

	private final ChooseImageActivity activity;

	ChooseImageWorkerThread(ChooseImageActivity activity, String name) {
		super(name);
		this.activity = activity;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		activity.workerRun();
	}
}
