/*
 * Handles a finished car-move status request by copying whether a car has been added into the
 * activity's mHasCarInfo flag. A failed request or a null status leaves the flag unchanged.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.UserMoveCarStatus;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UserMoveCarStatusRequest;

class CarMoveStatusListener implements DataStatusListener {
	final MoveCarInfoActivity activity;
	final UserMoveCarStatusRequest model;

	CarMoveStatusListener(MoveCarInfoActivity movecarinfoactivity,
			UserMoveCarStatusRequest usermovecarstatusrequest) {
		super();
		activity = movecarinfoactivity;
		model = usermovecarstatusrequest;
	}

	@Override
	public void DataStatusChanged(RequestThread requestThread, int status, int errorCode) {
		// Any nonzero status counts as a failure and is ignored.
		if (status != 0) {
			return;
		}

		// The status is read from the request object itself, not from the callback's arguments.
		UserMoveCarStatus usermovecarstatus = model.getStatus();

		if (usermovecarstatus != null) {
			activity.mHasCarInfo = usermovecarstatus.hasAddCarInfo();

			if (activity.mMoveInfoFragment != null) {
			}
		}
	}
}
