/*
 * Done-key handler for the custom ID-card keyboard. It hides the keyboard on every done press.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.widget.IdCardKeyboardView;

/**
 * 键盘完成按键回调。
 */
class IdCardDoneClickListener implements IdCardKeyboardView.OnDoneClickListener {
    final IdCardIdentityActivity activity;

    IdCardDoneClickListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onDoneClick() {
        activity.keyboardView.hideKeyboard();
        if (activity.idCardEdit.getText().length() > 0) {
        }
    }
}
