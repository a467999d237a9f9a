/*
 * Runnable that writes the start time captured at construction into the activity, and only after
 * that calls refreshStatus.
 */
package com.pelnora.mobile110.activity;

class CarStatusDelayedStart implements Runnable {

	private final CarStatusActivity activity;
	private final long startTime;
	
	CarStatusDelayedStart(CarStatusActivity activity, long startTime) {
		this.activity = activity;
		this.startTime = startTime;
	}
	
	@Override
	public void run() {
		activity.startTime = startTime;
		activity.refreshStatus();
	}
}
