/*
 * Confirms the move through the bound service, disables the confirm button against repeated taps,
 * and closes the dialog. Clicks are ignored while no service is bound.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveDialogConfirmClickListener implements View.OnClickListener {
	final MoveDialogActivity activity;

	MoveDialogConfirmClickListener(MoveDialogActivity movedialogactivity) {
		activity = movedialogactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.moveService != null) {
			activity.moveService.confirmMove();
			activity.confirmButton.setClickable(false);
			activity.finish();
		}
	}
}
