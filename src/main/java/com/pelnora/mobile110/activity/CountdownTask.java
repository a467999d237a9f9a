package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

/** One second of the resend countdown of ModifyOrFindKeyActivity; the button's tag holds the seconds left. */
class CountdownTask implements Runnable {
    final ModifyOrFindKeyActivity activity;

    CountdownTask(ModifyOrFindKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int left = (Integer) activity.resendButton.getTag() - 1;
        if (left <= 0) {
            activity.stopCountdown();
            return;
        }
        activity.resendButton.setTag(left);
        activity.resendButton.setText(activity.getString(R.string.login_resend_verify_code, left));
        activity.handler.postDelayed(this, 1000);
    }
}
