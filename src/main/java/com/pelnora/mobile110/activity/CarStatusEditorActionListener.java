/*
 * Makes the keyboard's send action behave like a tap on the send button. It returns true to
 * consume only that action; for any other action it returns false, so default handling still
 * applies.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CarStatusEditorActionListener implements TextView.OnEditorActionListener {

	private final CarStatusActivity activity;
	
	CarStatusEditorActionListener(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			activity.sendButton.performClick();
			handled = true;
		}
		return handled;
	}

}
