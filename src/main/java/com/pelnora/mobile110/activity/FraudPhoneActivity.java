package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.FraudPhoneFragment;

/**
 * Fraud-phone check: hosts the number entry (FraudPhoneFragment) and the result
 * (FraudPhoneResultFragment) in R.id.container; the title bar goes home or shares the check.
 */
public class FraudPhoneActivity extends TActivity {

    static String shareUrl = Config.URL_APP_SHARE;

    /**
     * phone may be null; when given it prefills the number (gopage://dhfzp?dhhm=...).
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, FraudPhoneActivity.class);
        intent.putExtra("dhhm", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraud_phone);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_home).setOnClickListener(new FraudPhoneHomeClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new FraudPhoneShareClickListener(this));

        FraudPhoneFragment fragment = FraudPhoneFragment.newInstance(true);
        // The fragment reads the number to prefill under "dhhm".
        fragment.getArguments().putString("dhhm", getIntent().getStringExtra("dhhm"));
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
