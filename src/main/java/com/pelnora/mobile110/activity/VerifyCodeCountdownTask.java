/*
 * Runs one tick of the Register3rdActivity resend countdown, which decrements the seconds kept as
 * an Integer tag on verifyCodeButton.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

/**
 * 验证码倒数发送逻辑
 */
class VerifyCodeCountdownTask implements Runnable {

	final Register3rdActivity activity;

	VerifyCodeCountdownTask(Register3rdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.verifyCodeButton != null && activity.verifyCodeButton.getTag() != null && activity.verifyCodeButton.getTag() instanceof Integer) {
			Integer tag = (Integer) activity.verifyCodeButton.getTag() - 1;
			activity.verifyCodeButton.setTag(tag);
			// For example, tag 1 becomes 0 and is stored, the button shows the final resend text,
			// and no further tick is scheduled.
			if (tag > 0) {
				activity.verifyCodeButton.setText(activity.getString(R.string.login_resend_verify_code, tag));
				activity.handler.postDelayed(activity.countdownRunnable, 1000);
			} else {
				activity.verifyCodeButton.setText(R.string.login_resend_verify_code_1);
			}
		}
		// onCountdownTick is called on every tick, even when the button or its tag is missing.
		activity.onCountdownTick();
	}

}
