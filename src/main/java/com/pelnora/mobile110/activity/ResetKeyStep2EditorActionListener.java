/*
 * Submits ResetKeyStep2Activity when the keyboard's done action fires.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ResetKeyStep2EditorActionListener implements TextView.OnEditorActionListener {

	final ResetKeyStep2Activity activity;

	ResetKeyStep2EditorActionListener(ResetKeyStep2Activity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView view, int id, KeyEvent event) {
		if (id == EditorInfo.IME_ACTION_DONE) {
			activity.submit();
			// Returning false even after submit lets the default done handling still run.
			return false;
		}
		return false;
	}

}
