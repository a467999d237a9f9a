/*
 * Editor action listener on the ID-card screen that always returns false, so the IME action keeps
 * its default handling whatever the field contents.
 */
package com.pelnora.mobile110.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入法完成动作回调。
 */
class IdCardEditorActionListener implements TextView.OnEditorActionListener {
    final IdCardIdentityActivity activity;

    IdCardEditorActionListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        if (i == EditorInfo.IME_ACTION_DONE && activity.numberEdit.getText().length() > 0)
            ;
        return false;
    }
}
