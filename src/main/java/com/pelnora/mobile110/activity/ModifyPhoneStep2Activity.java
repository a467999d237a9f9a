package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.ChangePhoneRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 更换手机号, step 2: the code sent to the new phone confirms the change (user/changephone). The
 * resend button counts down from 60 (ResendCountdownRunnable).
 */
public class ModifyPhoneStep2Activity extends TActivity implements View.OnClickListener, DataStatusListener {

    static final int REQUEST_CODE = 3;

    Button resendButton;
    Handler handler = new Handler();
    Runnable countdownRunnable = new ResendCountdownRunnable(this);
    private String phone;
    private EditText codeEdit;
    private View progressView;
    private ChangePhoneRequest changeRequest;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPhoneStep2Activity.class).putExtra("phone", phone);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_phone_step2);
        phone = getIntent().getStringExtra("phone");
        progressView = findViewById(R.id.loading);
        codeEdit = (EditText) findViewById(R.id.modify_phone_code);
        resendButton = (Button) findViewById(R.id.modify_phone_resend);
        ((TextView) findViewById(R.id.modify_phone_hint)).setText(getString(R.string.toast_get_verify_code_success) + " " + phone);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.modify_phone_submit).setOnClickListener(this);
        resendButton.setOnClickListener(this);
        // step 1 has sent the first code
        startCountdown();
    }

    private void startCountdown() {
        resendButton.setEnabled(false);
        resendButton.setTag(Integer.valueOf(60));
        resendButton.setText(getString(R.string.login_resend_verify_code, 60));
        handler.postDelayed(countdownRunnable, 1000);
    }

    final void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
        resendButton.setTag(Integer.valueOf(0));
        resendButton.setText(R.string.login_get_verify_code);
        resendButton.setEnabled(true);
    }

    final void requestVerifyCode() {
        RequestManager.getInstance().sendVerifyCode(phone, 3, new VerifyCodeCallback2(this));
    }

    final void onVerifyCodeFailed() {
        stopCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.modify_phone_resend:
                startCountdown();
                requestVerifyCode();
                break;
            case R.id.modify_phone_submit:
                String code = codeEdit.getText().toString().trim();
                if (code.length() != 4) {
                    ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
                    return;
                }
                if (changeRequest != null) {
                    changeRequest.cancel();
                }
                progressView.setVisibility(View.VISIBLE);
                changeRequest = new ChangePhoneRequest(this, phone, code);
                changeRequest.addListener(this);
                changeRequest.startPlain();
                break;
        }
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int status, int extra) {
        if (isFinishing()) {
            return;
        }
        progressView.setVisibility(View.GONE);
        if (status == 0) {
            User user = UserManager.getCurrentUser(this);
            user.user_phone = phone;
            MessageBus.post(new Message2(this, MessageType.USER_PROFILE_UPDATE, user));
            ToastManager.getInstance().showToast(R.string.toast_change_phone_success);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastManager.getInstance().resolveErrorText(requestThread, extra, null);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        if (changeRequest != null) {
            changeRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
