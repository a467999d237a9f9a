package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.ToastManager;

/**
 * 更换手机号, step 1: the new phone gets a code (common/smscode/v2, cause 3 as SmsCodeRequest numbers
 * the phone change); SendVerifyCodeCallback then opens step 2. Closes once step 2 is done.
 */
public class ModifyPhoneStep1Activity extends TActivity implements View.OnClickListener {

    View progressView;
    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_phone_step1);
        progressView = findViewById(R.id.loading);
        phoneEdit = (EditText) findViewById(R.id.modify_phone_number);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.modify_phone_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        sendVerifyCode(phone);
    }

    final void sendVerifyCode(String phone) {
        RequestManager.getInstance().sendVerifyCode(phone, 3, new SendVerifyCodeCallback(this, phone));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModifyPhoneStep2Activity.REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
