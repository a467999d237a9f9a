package com.pelnora.mobile110.activity;

import com.pelnora.util.InputMethodUtil;

/** Puts the cursor in the phone input and shows the keyboard. */
class DelayedShowKeyboardTask implements Runnable {
    final UserChangePhoneActivity activity;

    DelayedShowKeyboardTask(UserChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.phoneInput.requestFocus();
        InputMethodUtil.showOrHideKeyboard(activity, activity.phoneInput, true);
    }
}
