/*
 * Broadcast receiver that has the move-car activity refresh its added-car status on every intent
 * it gets, without reading the intent.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CarStatusReceiver extends BroadcastReceiver {
	final MoveCarInfoActivity activity;

	CarStatusReceiver(MoveCarInfoActivity movecarinfoactivity) {
		activity = movecarinfoactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent1) {
		activity.refreshAddCarStatus();
	}
}
