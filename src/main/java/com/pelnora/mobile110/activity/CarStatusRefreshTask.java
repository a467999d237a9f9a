/*
 * Runnable that only calls refreshStatus, so a refresh can be posted or scheduled.
 */
package com.pelnora.mobile110.activity;

class CarStatusRefreshTask implements Runnable {

	private final CarStatusActivity activity;
	
	CarStatusRefreshTask(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshStatus();
	}
}
