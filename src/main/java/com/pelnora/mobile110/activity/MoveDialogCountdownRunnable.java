/*
 * Counts the dialog down once per second. Each run decrements the shared counter, shows the new
 * value, and reposts itself until reaching zero finishes the dialog.
 */
package com.pelnora.mobile110.activity;

class MoveDialogCountdownRunnable implements Runnable {
	final MoveDialogActivity activity;

	MoveDialogCountdownRunnable(MoveDialogActivity movedialogactivity) {
		super();
		activity = movedialogactivity;
	}

	@Override
	public void run() {
		activity.countdown = activity.countdown - 1;

		// Starting from 3, the runs show 2, then 1, and the third run finishes.
		if (activity.countdown == 0) {
			activity.finish();
		} else {
			activity.countdownText.setText(String.valueOf(activity.countdown));
			activity.handler.postDelayed(activity.countdownRunnable, 1000L);
		}
	}
}
