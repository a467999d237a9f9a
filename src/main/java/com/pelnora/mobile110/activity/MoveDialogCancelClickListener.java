/*
 * Cancels the move through the bound service, disables the cancel button, and closes the dialog.
 * Before the service binds, clicks do nothing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveDialogCancelClickListener implements View.OnClickListener {
	final MoveDialogActivity activity;

	MoveDialogCancelClickListener(MoveDialogActivity movedialogactivity) {
		activity = movedialogactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.moveService != null) {
			activity.moveService.cancelMove();
			activity.cancelButton.setClickable(false);
			activity.finish();
		}
	}
}
