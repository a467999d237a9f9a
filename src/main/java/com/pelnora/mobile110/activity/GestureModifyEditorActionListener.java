/*
 * Editor action listener that submits the gesture modify form when the keyboard's Done action
 * fires. Other actions are ignored.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 短信验证码输入完成回调。
 */
class GestureModifyEditorActionListener implements TextView.OnEditorActionListener {
    final GestureModifyActivity activity;

    GestureModifyEditorActionListener(GestureModifyActivity gesturemodifyactivity) {
        super();
        activity = gesturemodifyactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        if (i == EditorInfo.IME_ACTION_DONE)
            activity.submit();
        // Returning false leaves the action unconsumed, so the editor's default Done handling,
        // such as closing the keyboard, still happens.
        return false;
    }
}
