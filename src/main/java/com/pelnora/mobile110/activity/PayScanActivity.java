package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;

/**
 * 在线缴费: where the payment code is found on the notice; next goes on to entering it.
 */
public class PayScanActivity extends TActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_scan);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(new PayScanNextClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
