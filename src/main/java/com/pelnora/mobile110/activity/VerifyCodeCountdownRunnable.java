/*
 * Countdown step for the resend-code text. The remaining seconds are kept as an Integer tag on the
 * view, and each run lowers the tag by one and reschedules itself every second until it reaches
 * zero.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

/**
 * 验证码获取计时。
 */
class VerifyCodeCountdownRunnable implements Runnable {
    final GestureModifyActivity activity;

    VerifyCodeCountdownRunnable(GestureModifyActivity gesturemodifyactivity) {
        super();
        activity = gesturemodifyactivity;
    }

    public void run() {
        // If the view or a numeric tag is missing, the countdown is skipped, but the button state
        // is still refreshed below.
        if (activity.resendText != null && activity.resendText.getTag() != null && (activity.resendText.getTag() instanceof Integer)) {
            Integer integer = (Integer) activity.resendText.getTag();
            Integer integer1 = Integer.valueOf(integer.intValue() - 1);
            activity.resendText.setTag(integer1);
            // For example, tag 60 becomes 59, the text shows 59 and the next run is posted in one
            // second. When tag 1 becomes 0, the chain stops.
            if (integer1.intValue() > 0) {
                activity.resendText.setText(activity.getString(R.string.login_resend_verify_code, new Object[]{
                        integer1
                }));
                activity.handler.postDelayed(activity.countdownRunnable, 1000L);
            } else {
                // At zero the text turns gray6 and shows the plain resend label, and no further
                // run is posted.
                activity.resendText.setTextColor(activity.getResources().getColor(R.color.gray6));
                activity.resendText.setText(R.string.login_resend_verify_code_1);
            }
        }
        // Runs on every call, whether or not the countdown has finished.
        activity.refreshButtonState(false);
    }
}
