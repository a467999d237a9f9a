package com.pelnora.mobile110.activity;

import com.pelnora.util.InputMethodUtil;

/** Puts the cursor in the phone input and shows the keyboard. */
class DelayedFocusTask implements Runnable {
    final ModifyOrFindKeyActivity activity;

    DelayedFocusTask(ModifyOrFindKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.phoneInput.requestFocus();
        InputMethodUtil.showOrHideKeyboard(activity, activity.phoneInput, true);
    }
}
