/*
 * On success, reloads the result list using the vioId read from resultRequest rather than from the
 * activity's vioId field; any failure shows the empty state.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class BindCarResultFallbackListener implements DataStatusListener {

	private final BindCarResultActivity activity;

	BindCarResultFallbackListener(BindCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread who, int what, int errorCode) {
		if (what == 0) {
			String vioId = activity.resultRequest.getVioId();
			activity.loadResult(vioId);
		} else {
			activity.showEmptyState();
		}
	}
}
