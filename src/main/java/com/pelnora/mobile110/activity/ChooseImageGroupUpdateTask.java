/*
 * Runnable that calls updateGroupListEnd, so the group update can finish from a posted task.
 */
package com.pelnora.mobile110.activity;

class ChooseImageGroupUpdateTask implements Runnable {

	private final ChooseImageActivity activity;

	ChooseImageGroupUpdateTask(ChooseImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateGroupListEnd();
	}
}
