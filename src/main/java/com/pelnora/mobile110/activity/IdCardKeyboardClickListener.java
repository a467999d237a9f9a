/*
 * Click handler that shows the custom ID-card keyboard when the field is tapped, even if it
 * already has focus.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 身份证号码输入点击回调。
 */
class IdCardKeyboardClickListener implements View.OnClickListener {
    final IdCardIdentityActivity activity;

    IdCardKeyboardClickListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onClick(View view) {
        activity.keyboardView.showIdKeyboard();
    }
}
