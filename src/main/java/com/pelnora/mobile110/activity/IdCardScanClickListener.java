/*
 * Click handler that opens CommonScanActivity from the ID-card screen. It waits for no result
 * here.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

/**
 * 身份证号码识别。
 */
class IdCardScanClickListener implements View.OnClickListener {
    final IdCardIdentityActivity activity;

    IdCardScanClickListener(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, com.pelnora.mobile110.activity.CommonScanActivity.class);
        activity.startActivity(intent);
    }
}
