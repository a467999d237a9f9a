/*
 * Handles the request that yields a violation id. On success, and only while the activity is still
 * open, it loads the detail for a non-empty id; any non-zero status shows the empty state.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class BindCarResultDataListener implements DataStatusListener {

	private final BindCarResultActivity activity;

	BindCarResultDataListener(BindCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread who, int what, int errorCode) {
		if (what == 0) {
			if(!activity.isFinishing()) {
				String vioId = activity.vioIdRequest.getVioId();
				if (vioId != null && !vioId.equals("")) {
					activity.loadDetail(vioId);
				}
			}
		} else {
			activity.showEmptyState();
		}
	}
}
