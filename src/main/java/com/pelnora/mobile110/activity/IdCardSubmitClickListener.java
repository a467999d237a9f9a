/*
 * Click handler that forwards the submit button click to the ID-card activity's submit.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 提交点击回调。
 */
class IdCardSubmitClickListener implements View.OnClickListener {
    final IdCardIdentityActivity activity;

    IdCardSubmitClickListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onClick(View view) {
        activity.submit();
    }
}
