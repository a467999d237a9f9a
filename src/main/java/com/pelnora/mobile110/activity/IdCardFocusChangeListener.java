/*
 * Focus listener that shows the custom ID-card keyboard when the ID-card field gains focus and
 * hides it when the field loses focus.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 身份证号码输入焦点状态回调。
 */
class IdCardFocusChangeListener implements View.OnFocusChangeListener {
    final IdCardIdentityActivity activity;

    IdCardFocusChangeListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onFocusChange(View view, boolean flag) {
        if (flag)
            activity.keyboardView.showIdKeyboard();
        else
            activity.keyboardView.hideKeyboard();
    }
}
