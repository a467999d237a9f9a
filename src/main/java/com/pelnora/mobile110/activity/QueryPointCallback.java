/*
 * Handles the point query result. On success it stores the returned licenses and shows them, or
 * shows the empty state when there are none. A non-zero status does nothing here.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

/**
 * 请求回调
 *
 */
class QueryPointCallback implements DataStatusListener {

	final QueryPointActivity activity;
	final boolean finishOnError;

	QueryPointCallback(QueryPointActivity activity, boolean finishOnError) {
		this.activity = activity;
		this.finishOnError = finishOnError;
	}

	@Override
	public void DataStatusChanged(RequestThread arg0, int arg1,
			int arg2) {
		// Results for a finishing activity are dropped unless finishOnError was set.
		if (activity.isFinishing() && !finishOnError) {
			return;
		}

		if (arg1 == 0) {
			if ((activity.pointRequest.getLicenses() != null)
					&& (activity.pointRequest.getLicenses().size() > 0)) {
				activity.records = activity.pointRequest.getLicenses();
				activity.showRecords();
			} else {
				activity.showEmpty();
			}
		}
	}
}
