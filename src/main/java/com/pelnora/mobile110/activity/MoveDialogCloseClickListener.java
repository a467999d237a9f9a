/*
 * Calls the activity's close method, then disables the confirm button. Unlike the other dialog
 * buttons, it does not need a bound service.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveDialogCloseClickListener implements View.OnClickListener {
	final MoveDialogActivity activity;

	MoveDialogCloseClickListener(MoveDialogActivity movedialogactivity) {
		activity = movedialogactivity;
	}

	@Override
	public void onClick(View view) {
		activity.close();
		activity.confirmButton.setClickable(false);
	}
}
