/*
 * Changes the account's phone number in two steps. Step one checks the new number's format and
 * that it differs from the stored one, then asks for confirmation in a dialog. Step two takes the
 * SMS code sent to that number and submits it with the number through a phone-change task. SMS
 * results go to a separate listener, while the change task reports to onTaskResult, which on
 * success updates the cached user and posts a profile update. A shared Handler runs the 60-second
 * resend countdown, which is cleared along with the dialog in onDestroy.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.support.v7.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.task.PhoneChangeTask;
import com.pelnora.mobile110.task.SmsCodeTask;
import com.pelnora.mobile110.task.TaskCallback;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.mobile110.model.User;

public class UserChangePhoneActivity extends TActivity implements
        View.OnClickListener, TaskCallback {
    private TextView tipText;

    EditText phoneInput;

    private EditText codeInput;

    private TextView newPhoneText;

    private Button confirmButton;

    Button resendButton;

    AlertDialog dialog;

    View loadingView;

    private View step1Layout;

    private View step2Layout;

    private View nextButton;

    private SmsCodeTask smsTask;

    private PhoneChangeTask phoneChangeTask;

    Handler handler = new Handler();

    /**
     * Receives SMS-code results separately from onTaskResult, which only gets the phone-change
     * task.
     */
    private TaskCallback taskListener = new PhoneTaskListener(this);

    /**
     * Stays empty until onCreate copies the current user's phone; an empty input would fail the
     * format check before being compared with it.
     */
    private String originalPhone = "";

    Runnable countdownRunnable = new CountdownTickTask(this);

    /**
     * Cancels any earlier SMS request, sends purpose code 3 and starts the countdown at once,
     * without waiting for the result.
     */
    final void sendVerifyCode() {
        String phone = phoneInput.getText().toString();
        if (smsTask != null) {
            smsTask.cancel();
        }
        smsTask = new SmsCodeTask(this, phone, 3);
        smsTask.setCallback(taskListener);
        smsTask.request();
        startCountdown();
    }

    /**
     * Keeps the remaining seconds, starting at 60, in the resend button's tag and schedules the
     * first tick one second later.
     */
    private void startCountdown() {
        resendButton.setTag(60);
        resendButton.setEnabled(false);
        resendButton.setText(getString(R.string.login_resend_verify_code, 60));
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Hides step one and the Next button, echoes the entered number, and only then attaches click
     * handling to the OK and resend buttons.
     */
    final void showStep2() {
        step1Layout.setVisibility(View.GONE);
        step2Layout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        newPhoneText.setText(phoneInput.getText().toString());
        confirmButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
    }

    final void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
        if (resendButton != null) {
            resendButton.setText(R.string.login_resend_verify_code_1);
            resendButton.setEnabled(true);
        }
    }

    /**
     * At least 4 characters are required; the characters themselves are not checked.
     */
    private boolean isCodeValid() {
        if (codeInput == null || codeInput.getText() == null) {
            return false;
        }

        String text = codeInput.getText().toString();
        if (text == null || text.length() < 4) {
            return false;
        }

        return true;
    }

    /**
     * Accepts 11 or more characters starting with 13, 15, 17 or 18; "15912345678" passes and
     * "16912345678" does not.
     */
    private boolean isPhoneValid() {
        if (phoneInput == null || phoneInput.getText() == null) {
            return false;
        }

        String text = phoneInput.getText().toString();
        if (text == null || text.length() < 11) {
            return false;
        }

        // 只接受以13、15、17或18开头的手机号。
        if (!text.startsWith("13") && !text.startsWith("15")
                && !text.startsWith("17") && !text.startsWith("18")) {
            return false;
        }

        return true;
    }

    /**
     * Only the code is validated here, and the phone is read from the input at submit time. A
     * previous change task is cancelled first so only the newest one reports back.
     */
    private void submitPhoneChange() {
        if (!isCodeValid()) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
            return;
        }

        if (phoneChangeTask != null) {
            phoneChangeTask.cancel();
        }
        phoneChangeTask = new PhoneChangeTask(this, phoneInput.getText()
                .toString(), codeInput.getText().toString());
        phoneChangeTask.setCallback(this);
        phoneChangeTask.execute();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Rejects a malformed number and one equal to originalPhone before replacing any open dialog
     * with a new confirmation.
     */
    private void confirmPhone() {
        if (!isPhoneValid()) {
            showToast(R.string.err_toast_invalid_phone);
            return;
        }

        String phone = phoneInput.getText().toString();
        if (phone.equals(originalPhone)) {
            showToast(R.string.change_phone_same_phone);
            return;
        }
        if (dialog != null) {
            dialog.cancel();
        }

        dialog = DialogUtils.showConfirmDialog(this,
                getString(R.string.change_phone_dialog_tip, phone),
                getString(R.string.dlg_ok), getString(R.string.dlg_cancel),
                new ConfirmChangeListener(this), new CancelChangeListener(this));
    }

    /**
     * On success the phone held by the SMS task is written into the current user, which is
     * broadcast as a profile update before the screen closes.
     */
    @Override
    public void onTaskResult(TaskResult result, int resultStatus, int errorMsg) {
        loadingView.setVisibility(View.GONE);
        if (resultStatus == 0) {
            User user = UserManager.getCurrentUser(this);
            user.user_phone = smsTask.getPhone();
            MessageBus.post(new Message2(this, MessageType.USER_PROFILE_UPDATE, user));
            showToast(R.string.toast_change_phone_success);
            finish();
            return;
        } else if (!ToastManager.getInstance().showKnownError(errorMsg)) {
            showToast(R.string.toast_unknow_post_fail);
        }
    }

    /**
     * The OK and resend cases only fire after showStep2 has attached this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_next:
            confirmPhone();
            break;
        case R.id.change_phone_ok:
            submitPhoneChange();
            break;
        case R.id.change_phone_resend:
            sendVerifyCode();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_change_phone);

        findViewById(R.id.btn_back).setOnClickListener(this);

        step1Layout = findViewById(R.id.step1);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.change_phone_tip);
        phoneInput = (EditText) findViewById(R.id.edit_user_info_phone);

        step2Layout = findViewById(R.id.step2);

        newPhoneText = (TextView) findViewById(R.id.change_phone_new);

        codeInput = (EditText) findViewById(R.id.change_phone_code);

        confirmButton = (Button) findViewById(R.id.change_phone_ok);
        resendButton = (Button) findViewById(R.id.change_phone_resend);
        loadingView = findViewById(R.id.loading);

        // Records the current phone for the same-number check and shows it in the tip text.
        User user = UserManager.getCurrentUser(this);
        if (user != null) {
            originalPhone = user.user_phone;
            tipText.setText(getString(R.string.user_change_phone_tip,
                    user.user_phone));
        }

        // Posted on a new Handler rather than the shared field, 200 ms after creation.
        new Handler().postDelayed(new DelayedShowKeyboardTask(this), 200);
    }

    /**
     * Dismisses any open confirmation dialog and drops pending countdown ticks before the activity
     * goes away.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.cancel();
        }
        // 回收handler任务。
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }
}
