package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.Register3rdRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.share.weibo.WeiboUserApi;
import com.pelnora.util.ToastManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

/**
 * A third-party account that has no user yet (6024 of user/login3rd): the phone and its code,
 * with the account's nickname, gender and avatar, register it (user/register3rd, with the xtoken
 * of the 6024 answer) and log it in.
 */
public class Register3rdActivity extends TActivity implements View.OnClickListener, DataStatusListener {

    User thirdPartyUser;
    String thirdPartyUserJson = "";
    String accessToken;
    String openId;
    EditText verifyCodeEdit;
    Button verifyCodeButton;
    Handler handler = new Handler();
    Runnable countdownRunnable = new VerifyCodeCountdownTask(this);
    private EditText phoneEdit;
    private View progressView;
    private String xtoken;
    private Register3rdRequest registerRequest;

    public static void startForWeibo(Activity activity, Oauth2AccessToken token, String xtoken) {
        activity.startActivity(new Intent(activity, Register3rdActivity.class)
                .putExtra("type", 3)
                .putExtra("openid", token.getUid())
                .putExtra("access_token", token.getToken())
                .putExtra("xtoken", xtoken));
    }

    public static void startForThirdParty(Activity activity, String openId, String accessToken, int type, String unionId, String xtoken) {
        activity.startActivity(new Intent(activity, Register3rdActivity.class)
                .putExtra("type", type)
                .putExtra("openid", openId)
                .putExtra("access_token", accessToken)
                .putExtra("unionid", unionId)
                .putExtra("xtoken", xtoken));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register_3rd);
        openId = getIntent().getStringExtra("openid");
        accessToken = getIntent().getStringExtra("access_token");
        xtoken = getIntent().getStringExtra("xtoken");
        phoneEdit = (EditText) findViewById(R.id.register_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.register_code);
        verifyCodeButton = (Button) findViewById(R.id.register_verify_request);
        progressView = findViewById(R.id.loading);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.register_submit).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        fetchThirdPartyUser(getIntent().getIntExtra("type", 0));
    }

    /** The account's nickname, gender and avatar (WeChat 1, QQ 2, Weibo 3). */
    private void fetchThirdPartyUser(int type) {
        if (type == 1) {
            TaskRunner.execute(new WeixinUserInfoTask(this));
        } else if (type == 2) {
            Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", PelnoRaApp.getContext());
            new UserInfo(PelnoRaApp.getContext(), tencent.getQQToken()).getUserInfo(new QqUserInfoListener(this));
        } else if (type == 3) {
            Bundle values = new Bundle();
            values.putString("uid", openId);
            values.putString("access_token", accessToken);
            Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
            new WeiboUserApi(PelnoRaApp.getContext(), "YOUR_WEIBO_APP_KEY", token)
                    .fetchUserInfo(Long.parseLong(openId), new WeiboUserInfoListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.register_verify_request:
                if (!isPhoneValid()) {
                    ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
                    return;
                }
                verifyCodeButton.setTag(Integer.valueOf(60));
                verifyCodeButton.setEnabled(false);
                verifyCodeButton.setText(getString(R.string.login_resend_verify_code, 60));
                handler.postDelayed(countdownRunnable, 1000);
                requestVerifyCode();
                break;
            case R.id.register_submit:
                submit();
                break;
        }
    }

    private boolean isPhoneValid() {
        String phone = phoneEdit.getText().toString();
        return phone.length() >= 11 && phone.startsWith("1");
    }

    final void requestVerifyCode() {
        RequestManager.getInstance().sendVerifyCode(phoneEdit.getText().toString(), 5, new VerifyCodeCallback3(this));
    }

    final void onVerifyCodeFailed() {
        handler.removeCallbacks(countdownRunnable);
        verifyCodeButton.setTag(Integer.valueOf(0));
        verifyCodeButton.setText(R.string.login_get_verify_code);
        onCountdownTick();
    }

    /** The code button takes taps again when the countdown is over. */
    final void onCountdownTick() {
        Object tag = verifyCodeButton.getTag();
        verifyCodeButton.setEnabled(!(tag instanceof Integer) || ((Integer) tag).intValue() <= 0);
    }

    private void submit() {
        if (!isPhoneValid()) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
            return;
        }
        String code = verifyCodeEdit.getText().toString();
        if (code.length() != 4) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
            return;
        }
        User user = thirdPartyUser != null ? thirdPartyUser : new User();
        if (registerRequest != null) {
            registerRequest.cancel();
        }
        progressView.setVisibility(View.VISIBLE);
        registerRequest = new Register3rdRequest(this, phoneEdit.getText().toString(), code, xtoken,
                user.user_name, user.gender, user.avatar, thirdPartyUserJson);
        registerRequest.addListener(this);
        registerRequest.startPlain();
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int status, int extra) {
        if (isFinishing()) {
            return;
        }
        progressView.setVisibility(View.GONE);
        if (status != 0) {
            ToastManager.getInstance().resolveErrorText(requestThread, extra, getString(R.string.err_toast_login_fail));
            return;
        }
        UserManager.setLoginPlatform(getIntent().getIntExtra("type", 0));
        logInRegistered(this, registerRequest.getAppInit());
        ToastManager.getInstance().showToast(R.string.toast_login_success);
        EventBus.getDefault().post(new LoginEvent(1));
        finish();
    }

    /**
     * A newly registered account (this screen's, CompleteInfoFragment's): its token and uid are
     * stored, and the screens are told of its profile and login.
     */
    public static void logInRegistered(Context context, AppInit init) {
        if (!TextUtils.isEmpty(init.token)) {
            UserManager.setToken(context, init.token);
        }
        if (!TextUtils.isEmpty(init.uid)) {
            UserManager.setUserId(context, init.uid);
        }
        User user = new User();
        user.gender = init.gender;
        user.user_phone = init.user_phone;
        user.user_name = init.user_name;
        user.avatar = init.avatar;
        user.user_id = init.uid;
        MessageBus.post(new Message2(context, MessageType.USER_PROFILE_QUERY, user));
        MessageBus.post(new Message2(context, MessageType.USER_LOGIN, user));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        if (registerRequest != null) {
            registerRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
