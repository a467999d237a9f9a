package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.SmsCodeRequest;
import com.pelnora.util.ToastManager;

/**
 * 忘记手势密码: a code sent to the user's phone resets the gesture (user/gesture/reset); then a new
 * one is drawn (GestureResetCallback).
 */
public class GestureModifyActivity extends TActivity implements View.OnClickListener {

    EditText codeEdit;
    TextView resendText;
    Handler handler = new Handler();
    Runnable countdownRunnable = new VerifyCodeCountdownRunnable(this);
    private String phone;
    private SmsCodeRequest smsRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gesture_modify);
        phone = UserManager.getCurrentUser(this).user_phone;
        ((TextView) findViewById(R.id.gesture_modify_phone)).setText(phone);
        codeEdit = (EditText) findViewById(R.id.gesture_modify_code);
        resendText = (TextView) findViewById(R.id.gesture_modify_resend);
        codeEdit.setOnEditorActionListener(new GestureModifyEditorActionListener(this));
        resendText.setOnClickListener(this);
        findViewById(R.id.gesture_modify_submit).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.gesture_modify_resend:
                requestVerifyCode();
                break;
            case R.id.gesture_modify_submit:
                submit();
                break;
        }
    }

    private void requestVerifyCode() {
        if (smsRequest != null) {
            smsRequest.cancel();
        }
        smsRequest = new SmsCodeRequest(this, phone, 1);
        smsRequest.addListener(new GestureVerifyCodeCallback(this));
        smsRequest.startPlain();
        resendText.setTag(Integer.valueOf(60));
        resendText.setTextColor(getResources().getColor(R.color.grayb));
        resendText.setText(getString(R.string.login_resend_verify_code, 60));
        handler.postDelayed(countdownRunnable, 1000L);
        refreshButtonState(false);
    }

    /** The resend text takes taps again only when its countdown is over. */
    final void refreshButtonState(boolean unused) {
        Object tag = resendText.getTag();
        resendText.setEnabled(!(tag instanceof Integer) || ((Integer) tag).intValue() <= 0);
    }

    final void submit() {
        String code = codeEdit.getText().toString().trim();
        if (code.length() != 4) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
            return;
        }
        RequestManager.getInstance().bindUser(phone, code, new GestureResetCallback(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }
}
