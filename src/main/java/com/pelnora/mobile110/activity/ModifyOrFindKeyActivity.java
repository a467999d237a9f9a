/*
 * Drives a two-step flow for setting a new account password, either recovering it (find mode, the
 * default) or changing it (modify mode), chosen by an int "key_type" extra that the two static
 * starters write. Step one checks the entered phone number and asks for confirmation in a dialog.
 * Step two, shown by showStep2, takes an SMS code plus the new password entered twice. SMS
 * requests report to a separate listener object, while the find and reset tasks report to
 * onTaskResult, which routes by keyType. A shared Handler runs the 60-second resend countdown,
 * whose callback is removed in onDestroy.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.util.DialogUtils;
import com.pelnora.util.StringUtil;
import com.pelnora.util.ToastManager;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.task.KeyFindTask;
import com.pelnora.mobile110.task.KeyResetTask;
import com.pelnora.mobile110.task.SmsCodeTask;
import com.pelnora.mobile110.task.TaskCallback;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.model.User;

public class ModifyOrFindKeyActivity extends TActivity implements
        View.OnClickListener, TaskCallback {
    /**
     * Starts the activity in find mode; onCreate reads "key_type" back and also falls back to find
     * when the extra is absent.
     */
    public static void startFindKey(Context context) {
        Intent intent = new Intent().setClass(context,
                ModifyOrFindKeyActivity.class);
        intent.putExtra("key_type", KEY_TYPE_FIND);
        context.startActivity(intent);
    }

    /**
     * Starts the activity in modify mode, which prefills the account phone and requires the
     * entered phone to match it.
     */
    public static void startModifyKey(Context context) {
        Intent intent = new Intent().setClass(context,
                ModifyOrFindKeyActivity.class);
        intent.putExtra("key_type", KEY_TYPE_MODIFY);
        context.startActivity(intent);
    }

    /**
     * Values of the "key_type" extra and of keyType; both starters write them and onCreate reads
     * them.
     */
    private static final int KEY_TYPE_FIND = 0;

    private static final int KEY_TYPE_MODIFY = 1;

    private TextView titleText;

    private int keyType = KEY_TYPE_FIND;

    private View nextButton;

    private View step1Layout;

    private View step2Layout;

    EditText phoneInput;

    private TextView newPhoneText;

    private EditText codeInput;

    private Button confirmButton;

    private EditText keyInput;

    private EditText keyConfirmInput;

    Button resendButton;

    View loadingView;

    private SmsCodeTask smsTask;

    private KeyFindTask keyFindTask;

    private KeyResetTask keyResetTask;

    /**
     * Receives SMS-code task results, kept apart from this activity's own onTaskResult, which only
     * gets the find and reset tasks.
     */
    private TaskCallback taskListener = new KeyTaskListener(this);

    AlertDialog dialog;

    /**
     * Shared by the resend countdown and the delayed task posted from onCreate, so all their work
     * runs on the thread that created the activity.
     */
    Handler handler = new Handler();

    /**
     * Created once and reused, so removeCallbacks in stopCountdown and onDestroy cancels the exact
     * instance that startCountdown posts.
     */
    Runnable countdownRunnable = new CountdownTask(this);

    /**
     * Handles the Next button: validates the number, in modify mode requires it to match the
     * account phone, then shows a confirm dialog naming the number.
     */
    private void confirmPhone() {
        if (!isPhoneValid()) {
            showToast(R.string.err_toast_invalid_phone);
            return;
        }

        if (keyType == KEY_TYPE_MODIFY) {
            // 对于更改密码，输入的手机号必须和账号手机号一致。
            String phone = phoneInput.getText().toString();
            User user = UserManager.getCurrentUser(this);
            // With no stored current user the match check is skipped and any valid number goes on.
            if (user != null && !phone.equals(user.user_phone)) {
                showToast(R.string.modify_key_phone_different);
                return;
            }
        }
        String phone = phoneInput.getText().toString();

        // Cancels a dialog left from an earlier tap so only the newest one stays open.
        if (dialog != null) {
            dialog.cancel();
        }

        dialog = DialogUtils.showConfirmDialog(this,
                getString(R.string.change_phone_dialog_tip, phone),
                getString(R.string.dlg_ok), getString(R.string.dlg_cancel),
                new ConfirmDialogListener(this), new CancelDialogListener(this));
    }

    /**
     * On status 0 the token and uid are stored only when non-empty, so a partial response keeps
     * the existing values; a User built from the response is then posted as a profile query before
     * the screen closes. Any other status tries showKnownError and falls back to a generic failure
     * toast when it returns false.
     */
    private void handleFindKeyResult(TaskResult result, int resultStatus,
            int errorMsg) {
        if (resultStatus == 0) {
            // 找回密码成功后保存返回的token和账号信息。
            AppInit appInit = keyFindTask.getAppInit();
            if (appInit != null && appInit != null) {
                if (!TextUtils.isEmpty(appInit.token)) {
                    UserManager.setToken(this, appInit.token);
                }
                if (!TextUtils.isEmpty(appInit.uid)) {
                    UserManager.setUserId(this, appInit.uid);
                }
                User user = new User();
                user.gender = appInit.gender;
                user.user_phone = appInit.user_phone;
                user.user_name = appInit.user_name;
                user.avatar = appInit.avatar;
                user.user_id = appInit.uid;
                MessageBus.post(new Message2(this, MessageType.USER_PROFILE_QUERY,
                        user));
            }
            ToastManager.getInstance().showToast(R.string.toast_reset_key_sucess);
            finish();
            return;
        }

        if (!ToastManager.getInstance().showKnownError(errorMsg)) {
            ToastManager.getInstance().showToast(R.string.toast_unknow_post_fail);
        }
    }

    /**
     * Unlike find mode, success here stores nothing locally; it only toasts and closes.
     */
    private void handleModifyKeyResult(TaskResult result, int resultStatus,
            int errorMsg) {
        if (resultStatus == 0) {
            showToast(R.string.toast_modify_key_success);
            finish();
            return;
        }

        if (!ToastManager.getInstance().showKnownError(errorMsg)) {
            ToastManager.getInstance().showToast(R.string.toast_unknow_post_fail);
        }
    }

    /**
     * True only when the confirmation is non-empty and equal to the password field, so an empty
     * pair returns false; submitNewKey runs the length check before this one.
     */
    private boolean isKeyConfirmed() {
        if (keyConfirmInput == null || keyConfirmInput.getText() == null) {
            return false;
        }

        String keyConfirm = keyConfirmInput.getText().toString();
        if (keyConfirm == null || keyConfirm.length() <= 0) {
            return false;
        }

        if (keyInput == null || keyInput.getText() == null) {
            return false;
        }

        String key = keyInput.getText().toString();
        if (keyConfirm.equals(key)) {
            return true;
        }

        return false;
    }

    /**
     * Returns false silently when the field is missing, but shows its own toast for a password
     * under 6 characters, which is why submitNewKey adds none after it. For example "abc12" (5
     * characters) fails and "abc123" passes; there is no upper bound.
     */
    private boolean isKeyLengthValid() {
        // 检查密码长度。
        if (keyInput == null || keyInput.getText() == null) {
            return false;
        }
        String key = keyInput.getText().toString();
        if (key == null) {
            return false;
        }

        if (key.length() < 6) {
            ToastManager.getInstance().showToast(R.string.err_toast_key_not_enough);
            return false;
        }

        return true;
    }

    /**
     * Needs at least 11 characters and one of four prefixes, and does not reject longer input. For
     * example "13812345678" passes, "12812345678" fails on its prefix and "1381234" fails on
     * length.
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
     * Only a minimum of 4 characters is checked, not the characters themselves.
     */
    private boolean isVerifyCodeValid() {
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
     * Called by whichever of the find or reset task was started; it hides the loading view shown
     * in submitNewKey before routing by mode.
     */
    @Override
    public void onTaskResult(TaskResult result, int resultStatus, int errorMsg) {
        loadingView.setVisibility(View.GONE);
        if (keyType == KEY_TYPE_MODIFY) {
            handleModifyKeyResult(result, resultStatus, errorMsg);
        } else {
            handleFindKeyResult(result, resultStatus, errorMsg);
        }
    }

    /**
     * The OK and resend buttons get this listener only in showStep2, so their cases cannot fire
     * while step one is showing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_next:
            confirmPhone();
            break;
        case R.id.change_phone_ok:
            submitNewKey();
            break;
        case R.id.change_phone_resend:
            sendVerifyCode();
            break;
        default:
            break;
        }
    }

    /**
     * Reads the mode before inflating so the title can be picked; the methods below rely on every
     * view being looked up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            keyType = intent.getIntExtra("key_type", KEY_TYPE_FIND);
        }

        setContentLayout(R.layout.activity_modify_find_key);

        findViewById(R.id.btn_back).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(keyType == KEY_TYPE_FIND ? R.string.user_find_key
                : R.string.user_modify_key);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        step1Layout = findViewById(R.id.step1);

        phoneInput = (EditText) findViewById(R.id.modify_info_phone);

        step2Layout = findViewById(R.id.step2);

        newPhoneText = (TextView) findViewById(R.id.change_phone_new);

        codeInput = (EditText) findViewById(R.id.change_phone_code);
        keyInput = (EditText) findViewById(R.id.edit_user_info_key);
        keyConfirmInput = (EditText) findViewById(R.id.edit_user_info_key_again);

        confirmButton = (Button) findViewById(R.id.change_phone_ok);
        resendButton = (Button) findViewById(R.id.change_phone_resend);
        loadingView = findViewById(R.id.loading);

        if (keyType == KEY_TYPE_MODIFY) {
            User user = UserManager.getCurrentUser(this);
            if (user != null && !StringUtil.isEmpty(user.user_phone)) {
                phoneInput.setText(user.user_phone);
                // Puts the cursor at the end of the prefilled number, capped at 11; for a
                // 13-character value it lands at index 11.
                int length = user.user_phone.length();
                if (length > 11) {
                    length = 11;
                }
                phoneInput.setSelection(length);
            }
        }

        handler.postDelayed(new DelayedFocusTask(this), 200);
    }

    /**
     * Drops any pending countdown tick so it cannot run after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }

    /**
     * Cancels any earlier SMS request before sending a new one, and starts the countdown at once
     * rather than waiting for the result. The purpose code differs by mode: 4 for find, 2 for
     * modify.
     */
    final void sendVerifyCode() {
        String phone = phoneInput.getText().toString();
        if (smsTask != null) {
            smsTask.cancel();
        }
        int purpose = (keyType == KEY_TYPE_FIND ? 4 : 2);
        smsTask = new SmsCodeTask(this, phone, purpose);
        smsTask.setCallback(taskListener);
        smsTask.request();
        startCountdown();
    }

    /**
     * Keeps the remaining seconds, starting at 60, in the resend button's tag, disables the button
     * and schedules the first tick one second later.
     */
    private void startCountdown() {
        resendButton.setTag(60);
        resendButton.setEnabled(false);
        resendButton.setText(getString(R.string.login_resend_verify_code, 60));
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Cancels any running find task, then sends phone, new password and code; this activity is the
     * callback, so the result arrives in onTaskResult.
     */
    private void startFindKeyTask() {
        if (keyFindTask != null) {
            keyFindTask.cancel();
        }
        String phone = phoneInput.getText().toString();
        String key = keyInput.getText().toString();
        String verify_code = codeInput.getText().toString();
        keyFindTask = new KeyFindTask(this, phone, key, verify_code);
        keyFindTask.setCallback(this);
        keyFindTask.execute();
    }

    /**
     * Sends only the new password and code; no phone number is passed to the reset task.
     */
    private void startModifyKeyTask() {
        if (keyResetTask != null) {
            keyResetTask.cancel();
        }
        String key = keyInput.getText().toString();
        String verify_code = codeInput.getText().toString();
        keyResetTask = new KeyResetTask(this, key, verify_code);
        keyResetTask.setCallback(this);
        keyResetTask.execute();
    }

    /**
     * Hides step one and the Next button, echoes the entered number, and only now attaches click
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

    /**
     * Stops further ticks and restores the resend button to its enabled plain label; the null
     * check covers a call made before onCreate has looked the button up.
     */
    final void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
        if (resendButton != null) {
            resendButton.setText(R.string.login_resend_verify_code_1);
            resendButton.setEnabled(true);
        }
    }

    /**
     * Checks run in the order code, length, match and stop at the first failure, so at most one
     * toast appears; the loading view is shown before the task starts and hidden again in
     * onTaskResult.
     */
    private void submitNewKey() {
        if (!isVerifyCodeValid()) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
            return;
        }

        if (!isKeyLengthValid()) {
            return;
        }

        if (!isKeyConfirmed()) {
            ToastManager.getInstance().showToast(R.string.error_toast_invalid_key_again);
            return;
        }

        loadingView.setVisibility(View.VISIBLE);

        if (keyType == KEY_TYPE_FIND) {
            startFindKeyTask();
        } else {
            startModifyKeyTask();
        }
    }

}
