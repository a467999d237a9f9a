/*
 * Stops the move through the bound service, disables the cancel button, and closes the dialog.
 * Nothing happens before the service binds.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveDialogStopClickListener implements View.OnClickListener {
	final MoveDialogActivity activity;

	MoveDialogStopClickListener(MoveDialogActivity movedialogactivity) {
		activity = movedialogactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.moveService != null) {
			activity.moveService.stopMove();
			activity.cancelButton.setClickable(false);
			activity.finish();
		}
	}
}
