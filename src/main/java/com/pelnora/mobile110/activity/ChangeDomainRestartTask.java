/*
 * Runnable that restarts the app through the activity held by the listener that scheduled it.
 */
package com.pelnora.mobile110.activity;

class ChangeDomainRestartTask implements Runnable {

	private final ChangeDomainRestartListener listener;

	ChangeDomainRestartTask(final ChangeDomainRestartListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.restartApp();
	}
}
