/*
 * Handles the upload that comes before a start. Success passes the context, position and move id
 * held in startData to submitStart and logs the event; failure shows a toast.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.AppLogger;

class CarStartUploadListener implements DataStatusListener {

	private final CarStartActivity activity;
	
	CarStartUploadListener(final CarStartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void DataStatusChanged(RequestThread who, int what, int errorCode) {
		// Cleared first, so the loading state ends on both the success and the failure branch.
		activity.setLoading(false);
		if (what == 0) {
			MoveContext mc = activity.startData.getContext();
			UserLocInfo info = activity.startData.getPosition();
			activity.submitStart(mc, info, activity.startData.getMoveId());
			AppLogger.logDebug(CarStartActivity.TAG, "upload info success");
		} else {
			activity.showToast(R.string.toast_walk_car_start_fail);
		}
	}
}
