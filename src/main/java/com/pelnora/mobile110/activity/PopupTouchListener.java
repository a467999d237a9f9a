/*
 * A touch handler that closes the group popup when it is showing and consumes that touch. When the
 * popup is closed, the touch passes through.
 */
package com.pelnora.mobile110.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    PopupTouchListener(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.mPopWindows.isShowing()) {
            activity.mPopWindows.dismiss();
            // Returning true stops this touch from also acting on the view beneath the popup.
            return true;
        }
        return false;
    }
}
