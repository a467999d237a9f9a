/*
 * Advances the resend-code countdown by one step, keeping the remaining seconds as an Integer tag
 * on the resend button.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

class ResendCountdownRunnable implements Runnable {
    
    final ModifyPhoneStep2Activity activity;
    
    ResendCountdownRunnable(ModifyPhoneStep2Activity stepActivity)
    {
        activity = stepActivity;
    }
    
    public void run()
    {
        // A null button, a null tag or a non-Integer tag ends the countdown without changing the
        // button.
        if (activity.resendButton == null || activity.resendButton.getTag() == null || !(activity.resendButton.getTag() instanceof Integer)) {
            return;
        }
        
        Integer sec = (Integer)activity.resendButton.getTag();
        sec -= 1;
        // For example, tag 60 becomes 59, is shown, and countdownRunnable is posted again in 1000
        // ms. When tag 1 drops to 0, the get-code label returns and the button is enabled.
        if (sec > 0) {
            activity.resendButton.setTag(sec);
            activity.resendButton.setText(activity.getString(R.string.login_resend_verify_code, sec));
            activity.handler.postDelayed(activity.countdownRunnable, 1000);
        } else {
            activity.resendButton.setText(R.string.login_get_verify_code);
            activity.resendButton.setEnabled(true);
        }
    }
}
