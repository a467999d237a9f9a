/*
 * Lets the user switch the logged-in account with a phone number and key. submitLogin checks the
 * inputs and starts a LoginTask, which reports back through onTaskFinished. On success, the
 * returned token and user id go to UserManager, and two bus messages announce the new user before
 * the screen closes. A failure either shows an error or reveals the verification box and fetches a
 * code image. The box is revealed when errorCode is 6011 or the task's fail count passes 3. From
 * then on, needVerifyCode makes a four-character code mandatory on every later submit.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.config.UrlConfig;
import com.pelnora.util.FileUtils;
import com.pelnora.util.ToastManager;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.task.LoginTask;
import com.pelnora.mobile110.task.RequestListener;
import com.pelnora.mobile110.task.TaskCallback;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.mobile110.task.VerifyCodeRequest;
import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.model.User;

public class ChangeLoginActivity extends TActivity implements View.OnClickListener, TaskCallback {

    private EditText phoneInput, keyInput;

    private View loadingView;

    // 保存任务，以便重新提交时可以提前中断
    private LoginTask loginTask;

    // 验证码模块开始
    EditText verifyCodeInput;

    ImageView verifyImage;

    String verifyCodeUrl;

    /**
     * requestVerifyCode sets this before starting a request and returns at once while it is true,
     * so repeated taps cannot start parallel requests.
     */
    boolean verifyRequesting = false;

    private View verifyLayout;

    /**
     * This flag is set together with showing the verification box and is never reset in this
     * class. After that, submitLogin refuses to proceed without a valid code.
     */
    private boolean needVerifyCode = false;

    // 验证码请求的回调
    private RequestListener loginCallback = new LoginCallback(this);

    private void submitLogin() {
        // Checks run in the order phone, key, code. isKeyValid shows its own toast, so its failing
        // branch needs no message here.
        if (!isPhoneValid()) {
            // 电话无效
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
        } else if (!isKeyValid()) {
        } else {
            // 如果显示了验证码，验证域不能为空和长度不对
            String verifyCode = "";
            // When no code is required, verifyCode stays an empty string and is still passed to
            // the task.
            if (needVerifyCode) {
                if (!isVerifyCodeValid()) {
                    ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
                    return;
                } else {
                    verifyCode = verifyCodeInput.getText().toString();
                }
            }

            // Any earlier task is cancelled before the field is replaced, so onTaskFinished reads
            // getAppInit and getFailCount from the latest attempt.
            loadingView.setVisibility(View.VISIBLE);
            if (loginTask != null) {
                loginTask.cancel();
            }
            loginTask = new LoginTask(this, phoneInput.getText().toString(), keyInput.getText()
                    .toString(), verifyCode);
            loginTask.addCallback(this);
            loginTask.start();
        }

    }

    private boolean isVerifyCodeValid() {
        if (verifyCodeInput != null && verifyCodeInput.getText() != null) {
            String code = verifyCodeInput.getText().toString();
            // The code length must be exactly 4: "123" and "12345" both fail.
            return (code != null && code.length() == 4);
        }
        return false;
    }

    private boolean isPhoneValid() {
        if (phoneInput != null && phoneInput.getText() != null) {
            String phone = phoneInput.getText().toString();
            // Only the length and the first two digits are checked. A 10-character entry fails
            // regardless of prefix, and an 11-character entry starting with 14 or 16 fails on the
            // prefix. Longer entries with an accepted prefix pass.
            return (phone != null && phone.length() >= 11 && (phone.startsWith("13")
                    || phone.startsWith("15") || phone.startsWith("17") || phone.startsWith("18")));
        }
        return false;
    }

    private boolean isKeyValid() {
        if (keyInput != null && keyInput.getText() != null) {
            String key = keyInput.getText().toString();
            if (key != null) {
                // Only length is checked. A 5-character key such as "abcde" fails with a toast,
                // and any 6 or more characters pass.
                if (key.length() < 6) {
                    ToastManager.getInstance().showToast(R.string.err_toast_key_not_enough);
                    return false;
                }
                return true;
            }
        }

        return false;
    }

    private void requestVerifyCode() {
        // 防止重复请求
        if (verifyRequesting) {
            return;
        }

        if (!isPhoneValid()) {
            showToast(R.string.err_toast_invalid_phone);
        } else {
            verifyRequesting = true;
            String phone = phoneInput.getText().toString();
            // The URL carries the phone and the current time in milliseconds as t, so every
            // request has a distinct query string.
            String mUrl = UrlConfig.getUrl("code") + "?phone_number=" + phone + "&t="
                    + String.valueOf(System.currentTimeMillis());
            VerifyCodeRequest request = new VerifyCodeRequest(PelnoRaApp.getInstance(), mUrl, loginCallback);
            // The local path built in onCreate is handed to download, and the outcome comes back
            // through loginCallback.
            request.download(verifyCodeUrl, true);
        }

    }

    @Override
    public void onTaskFinished(TaskResult result, int code, int errorCode) {
        // 登陆结束
        loadingView.setVisibility(View.GONE);

        // A code of 0 takes the success path. Any other code is told apart by errorCode.
        if (code == 0) {
            // 保存session
            AppInit init = loginTask.getAppInit();
            if (init != null) {
                if (init != null) {
                    // Token and user id are written only when non-empty, so an empty value leaves
                    // UserManager's setter uncalled.
                    if (!TextUtils.isEmpty(init.token)) {
                        UserManager.setToken(this, init.token);
                    }

                    if (!TextUtils.isEmpty(init.uid)) {
                        UserManager.setUserId(this, init.uid);
                    }

                    // This User is assembled from the init fields only to carry in the two bus
                    // messages. It is not handed to UserManager here.
                    User user = new User();
                    user.gender = init.gender;
                    user.user_phone = init.user_phone;
                    user.user_name = init.user_name;
                    user.avatar = init.avatar;
                    user.user_id = init.uid;

                    // 通知界面登录用户已经变化
                    MessageBus.post(new Message2(this, MessageType.USER_LOGIN_CHANGE, user));

                    // 通知界面用户资料已经变化
                    MessageBus.post(new Message2(this, MessageType.USER_PROFILE_UPDATE, user));
                }
            }

            ToastManager.getInstance().showToast(R.string.toast_change_login_success);
            finish();
        } else if (errorCode == 6011) {
            // 需要显示验证框并获取验证码
            setVerifyVisible(true);
            needVerifyCode = true;
        } else {
            // 非成功的登陆，toast一下
            if (!ToastManager.getInstance().showKnownError(errorCode)) {
                ToastManager.getInstance().showToast(R.string.err_toast_change_login_fail);
            }

            // 失败次数超过3次时刷出验证码
            if (loginTask.getFailCount() > 3) {
                // With getFailCount() at 3 the box stays hidden; at 4 it appears.
                setVerifyVisible(true);
                needVerifyCode = true;
            }
        }
    }

    public void setVerifyVisible(boolean visible) {
        if (visible) {
            verifyLayout.setVisibility(View.VISIBLE);
            // Showing the box also fetches a fresh code image immediately.
            requestVerifyCode();
        } else {
            verifyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                submitLogin();
                break;
            // Tapping the image asks for a new code. verifyRequesting blocks taps while one is
            // pending.
            case R.id.login_verify_image_foreground:
                requestVerifyCode();
                break;
            case R.id.login_forget_key:
                ModifyOrFindKeyActivity.startFindKey(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the login layout, with the back button made visible and a different title.
        setContentLayout(R.layout.activity_login);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.change_login_title);
        phoneInput = (EditText) findViewById(R.id.login_phone);
        keyInput = (EditText) findViewById(R.id.login_key);
        loadingView = findViewById(R.id.loading);

        // 验证码模块
        verifyCodeInput = (EditText) findViewById(R.id.login_verify_code);

        // 整个验证框
        verifyLayout = findViewById(R.id.login_verify_layout);

        // 验证码图片
        verifyImage = (ImageView) findViewById(R.id.login_verify_image);
        findViewById(R.id.login_verify_image_foreground).setOnClickListener(this);
        findViewById(R.id.login_forget_key).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        // 本地文件路径
        verifyCodeUrl = FileUtils.getAppDirectory() + "/verify_code";

    }

}
