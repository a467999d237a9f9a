/*
 * Runnable that finishes the point result activity when run.
 */
package com.pelnora.mobile110.activity;

/**
 * 关闭
 *
 */
class QueryPointResultFinishRunnable implements Runnable {

	final QueryPointResultActivity activity;

	QueryPointResultFinishRunnable(QueryPointResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
