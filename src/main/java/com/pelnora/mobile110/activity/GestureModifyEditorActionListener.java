package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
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
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (i == 6)
            activity.submit();
        // Returning false leaves the default editor action handling in place.
        return false;
    }
}
