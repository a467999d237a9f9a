/*
 * While the popup is showing, a touch only dismisses it and is consumed, so the view underneath
 * does not act on it. Otherwise the touch passes on.
 */
package com.pelnora.mobile110.activity;

import android.view.MotionEvent;
import android.view.View;

class ChooseImageTouchListener implements View.OnTouchListener {

	private final ChooseImageActivity activity;
	
	ChooseImageTouchListener(ChooseImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.mPopWindows.isShowing()) {
			activity.mPopWindows.dismiss();
			return true;
		}
		return false;
	}

}
