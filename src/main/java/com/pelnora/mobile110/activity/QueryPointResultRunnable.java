/*
 * Calls QueryPointResultActivity.showResult on whichever thread runs it.
 */
package com.pelnora.mobile110.activity;

class QueryPointResultRunnable implements Runnable {

	final QueryPointResultActivity activity;

	QueryPointResultRunnable(QueryPointResultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.showResult();
	}

}
