/*
 * Runs one tick of the resend countdown, stored as an Integer tag on the login fragment's verify
 * button. Each run subtracts one. While seconds remain, it shows the count and schedules
 * countdownRunnable again in 1000 ms. At zero it restores the resend text and gray color and hides
 * the loading view. For example, a tag of 60 becomes 59, and the next tick comes a second later.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;

class ResendCountdownTask implements Runnable {
	final LoginFragment fragment;

	ResendCountdownTask(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			if (fragment.verifyButton != null && fragment.verifyButton.getTag() != null && fragment.verifyButton.getTag() instanceof Integer) {
				Integer seconds = (Integer) fragment.verifyButton.getTag();
				seconds = seconds - 1;
				fragment.verifyButton.setTag(seconds);
				if (seconds > 0) {
					fragment.verifyButton.setText(fragment.getString(R.string.login_resend_verify_code, seconds));
					fragment.handler.postDelayed(fragment.countdownRunnable, 1000);
				} else {
					fragment.verifyButton.setTextColor(fragment.getResources().getColor(R.color.gray6));
					fragment.verifyButton.setText(R.string.login_resend_verify_code_1);
					fragment.loadingView.setVisibility(View.GONE);
				}
			}
			// Runs on every tick while attached, including when the tag is missing or is not an
			// Integer.
			fragment.updateVerifyButtonState(false);
		}
	}
}
