/*
 * Holds a message and, when run, has the owning activity show its check dialog with it.
 */
package com.pelnora.mobile110.activity;

class AskForObserverRunnable implements Runnable {
	final AskForObserverActivity activity;
	final String message;

	AskForObserverRunnable(AskForObserverActivity activity, String s) {
		this.activity = activity;
		message = s;
	}

	@Override
	public void run() {
		activity.showCheckDialog(message);
	}
}
