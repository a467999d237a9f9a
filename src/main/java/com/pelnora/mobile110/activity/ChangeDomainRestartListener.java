/*
 * On click, schedules ChangeDomainRestartTask 500 ms later on a Handler bound to the current
 * thread's Looper. The activity field is package-visible so that task can reach restartApp.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;
import android.os.Handler;

class ChangeDomainRestartListener implements DialogInterface.OnClickListener {

	final ChangeDomainActivity activity;

	ChangeDomainRestartListener(final ChangeDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Handler handler = new Handler();
		handler.postDelayed(new ChangeDomainRestartTask(this), 500);
	}
}
