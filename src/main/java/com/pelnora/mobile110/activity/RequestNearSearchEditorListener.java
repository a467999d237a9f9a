/*
 * Runs RequestNearSearchActivity.search when the keyboard's search action fires.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RequestNearSearchEditorListener implements TextView.OnEditorActionListener {

	final RequestNearSearchActivity activity;

	RequestNearSearchEditorListener(RequestNearSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true marks the search action as consumed; every other action returns false so
		// the default handling still runs.
		if (v != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.search();
			return true;
		}
		return false;
	}

}
