/*
 * Click handler that asks the activity's detail fragment to show its give-up dialog, and does
 * nothing while that fragment is null.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveDetailClickListener implements View.OnClickListener {
	final MoveCarInfoActivity activity;

	MoveDetailClickListener(MoveCarInfoActivity movecarinfoactivity) {
		activity = movecarinfoactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.mMoveDetailFragment != null)
			activity.mMoveDetailFragment.showGiveUpDialog();
	}
}
