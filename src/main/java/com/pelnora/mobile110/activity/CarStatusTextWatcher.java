/*
 * Switches between the voice icon and the send button as the input changes, keeping exactly one of
 * them visible. Send appears once the trimmed text is non-empty, so input of only spaces keeps the
 * voice icon. The before and after callbacks do nothing.
 */
package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelnora.util.StringUtil;

class CarStatusTextWatcher implements TextWatcher {

	private final CarStatusActivity activity;
	
	CarStatusTextWatcher(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null && s.toString() != null
				&& !StringUtil.isEmpty(s.toString().trim())) {
			activity.voiceIcon.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			activity.voiceIcon.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
