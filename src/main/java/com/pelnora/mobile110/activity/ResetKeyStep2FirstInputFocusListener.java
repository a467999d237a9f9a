/*
 * Gives firstInput the light background while it has focus or holds text, and the gray background
 * once it is both empty and unfocused.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;

class ResetKeyStep2FirstInputFocusListener implements View.OnFocusChangeListener {

	final ResetKeyStep2Activity activity;

	ResetKeyStep2FirstInputFocusListener(ResetKeyStep2Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        activity.firstInput.setBackgroundResource(hasFocus || activity.firstInput.getText().length() > 0? R.drawable.person_identity_edit_text_bg_light : R.drawable.person_identity_edit_text_bg_gray);
	}

}
