/*
 * Runs one tick of the resend countdown for ResetKeyStep2Activity; the seconds left are kept as an
 * Integer tag on verifyCodeButton.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

/**
 * 倒数
 */
class ResetKeyStep2CountdownTask implements Runnable {

	final ResetKeyStep2Activity activity;

	ResetKeyStep2CountdownTask(ResetKeyStep2Activity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.verifyCodeButton != null && activity.verifyCodeButton.getTag() != null && activity.verifyCodeButton.getTag() instanceof Integer) {
			Integer tag = (Integer) activity.verifyCodeButton.getTag();
			tag--;
			// For example, tag 2 becomes 1, the button shows the resend text with 1, and another
			// tick is scheduled in one second. Tag 1 becomes 0, which restores the get-code text
			// and re-enables the button.
			if (tag > 0) {
				activity.verifyCodeButton.setTag(tag);
				activity.verifyCodeButton.setText(activity.getString(R.string.login_resend_verify_code, tag));
				activity.handler.postDelayed(activity.countdownRunnable, 1 * 1000);
			} else {
				activity.verifyCodeButton.setText(R.string.login_get_verify_code);
				activity.verifyCodeButton.setEnabled(true);
			}
		}
	}
}
