/*
 * Runs the phone-and-verify-code login screen inside LoginActivity. Requesting a code starts a
 * 60-second resend countdown, whose remaining seconds are kept as an Integer in the verify
 * button's tag. The login button is enabled only once the phone number, a 4-character code and the
 * agreement checkbox are in place; onLoginClicked then sends the login through RequestManager to
 * LoginCallback. onClick routes the social login buttons and agreement links to the activity. One
 * Handler drives both the countdown and the logo tap counter, which opens ChangeDomainActivity
 * after 15 quick taps.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.LoginActivity;
import com.pelnora.mobile110.activity.RegisterInfoActivity;
import com.pelnora.mobile110.activity.ServerAgreementActivity;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.LoginRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.mobile110.widget.ReSizeScrollView;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

public class LoginFragment
        extends Fragment
        implements View.OnClickListener,
        DataStatusListener,
        ReSizeScrollView.OnKeyboardListener {
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment. The countdown runnable and the logo reset runnable share it.
     */
    Handler handler;
    /**
     * A request whose result arrives at DataStatusChanged. onLoginClicked cancels it before
     * starting a new login.
     */
    private LoginRequest presenter;
    private EditText phoneInput;
    EditText codeInput;
    IndeterminateLoadingView loadingView;
    private ReSizeScrollView scrollView;
    /**
     * Its tag holds the remaining countdown seconds as an Integer. A positive value keeps the
     * button disabled.
     */
    Button verifyButton;
    private View loginButton;
    /**
     * Its tag holds the logo tap count. onViewCreated starts it at 0, and LogoClickListener and
     * ResetLogoTagRunnable update it.
     */
    View logoView;
    private View.OnClickListener logoClickListener;
    /**
     * Posted by LogoClickListener 500 ms after each tap to clear the tap count.
     */
    Runnable resetLogoTagRunnable;
    private DataStatusListener dataStatusListener;
    /**
     * Posted by startCountdown one second after a code request. onDestroyView removes it.
     */
    Runnable countdownRunnable;
    private CheckBox agreeCheckBox;

    /**
     * The helper listeners and runnables are built here, each holding this fragment, so they
     * already exist when onViewCreated attaches them.
     */
    public LoginFragment() {
        this.handler = new Handler();
        this.logoClickListener = new LogoClickListener(this);
        this.resetLogoTagRunnable = new ResetLogoTagRunnable(this);
        this.dataStatusListener = new VerifyCodeStatusListener(this);
        this.countdownRunnable = new ResendCountdownTask(this);
    }

    /**
     * Unsubscribed and cleared in onDestroy.
     */
    rx.Subscription subscription;

    /**
     * 是否有效的手机号
     */
    private boolean isPhoneValid() {
        if (this.phoneInput == null || this.phoneInput.getText() == null) {
            return false;
        }
        String str = this.phoneInput.getText().toString();
        // Only a lower bound is checked. An 11-character string starting with "1" passes, as do
        // longer ones; a string starting with "2", or only 10 characters long, fails.
        return str.length() >= 11 && str.startsWith("1");
    }

    /**
     * 是否有效的验证码 四位
     */
    private boolean isVerifyCodeValid() {
        if (codeInput == null || codeInput.getText() == null) {
            return false;
        }
        // Exactly four characters pass. The method shows its own toast, so callers add no message
        // of their own.
        if (codeInput.getText().toString().length() == 4) {
            return true;
        }
        ToastManager.getInstance().showToast(R.string.err_toast_invalid_verify_code);
        return false;
    }

    /**
     * 点击登录按钮
     */
    final void onLoginClicked() {
        if (getActivity() != null) {
            // The phone is checked first, and the code check runs only when the phone passes, so
            // at most one toast appears.
            if (!this.isPhoneValid()) {
                ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
            } else if (this.isVerifyCodeValid()) {
                this.setLoginLoading(true);
                // Any earlier presenter request is cancelled, so its result cannot reach
                // DataStatusChanged after this login starts.
                if (this.presenter != null) {
                    this.presenter.cancel();
                }
                // The keyboard is hidden before the request goes out.
                InputMethodUtil.showOrHideKeyboard(this.getActivity(), this.codeInput, false);
                submitLogin();
            }
        }
    }

    /** 登录 */
    private void submitLogin() {
        // LoginCallback hides it again on both success and failure.
        this.loadingView.setVisibility(View.VISIBLE);
        // Both fields are sent as typed, without trimming, and LoginCallback receives the reply.
        RequestManager.getInstance().login(this.phoneInput.getText().toString(), this.codeInput.getText().toString(), new LoginCallback(this));
    }

    /** 点击获取验证码按钮 */
    private void onVerifyRequestClicked() {
        if (!isPhoneValid()) {
            ToastManager.getInstance().showToast(R.string.err_toast_invalid_phone);
        } else {
            // Reached only with a valid phone number. The caller in onClick has already checked
            // the network.
            startVerifyCodeRequest();
        }
    }

    /** 请求验证码 */
    final void requestVerifyCode() {
        // SendVerifyCodeCallback receives the reply. The argument 1 is passed through unchanged.
        RequestManager.getInstance().sendVerifyCode(this.phoneInput.getText().toString(), 1, new SendVerifyCodeCallback(this));
    }

    private void startVerifyCodeRequest() {
        requestVerifyCode();
        // The loading view is shown after the request has been sent.
        this.loadingView.setVisibility(View.VISIBLE);
    }

    final void setLoginLoading(boolean loading) {
        // Does nothing when detached. The host must be LoginActivity, because of the cast.
        if (this.getActivity() != null) {
            ((LoginActivity) this.getActivity()).setLoading(loading);
        }
    }

    /** 更新验证按钮状态 */
    final void updateVerifyButtonState(boolean checkPhone) {
        // Both views are null before onViewCreated, so early calls do nothing.
        if (this.verifyButton == null || this.phoneInput == null) {
            return;
        }

        // Only the length is compared, not the leading "1". Example: 10 characters leave the
        // button disabled and grey, while 11 make it green and enabled.
        if (checkPhone) {
            if (this.phoneInput.getText().length() < 11) {
                this.verifyButton.setEnabled(false);
                this.verifyButton.setTextColor(this.getResources().getColor(R.color.grayb));
            } else {
                this.verifyButton.setTextColor(this.getResources().getColor(R.color.green));
                this.verifyButton.setEnabled(true);
            }
        }

        Object object = this.verifyButton.getTag();
        // Before the first countdown there is no Integer tag, so the result of the phone step
        // stands.
        if (object == null || !(object instanceof Integer)) {
            return;
        }

        // The countdown tag overrides the phone step. With 37 seconds left the button stays
        // disabled even for a valid phone, and a tag of 0 or less enables it.
        if (((Integer) object).intValue() > 0) {
            this.verifyButton.setEnabled(false);
        } else {
            this.verifyButton.setEnabled(true);
        }
    }

    /**
     * 更新登录按钮状态
     */
    final void updateLoginButtonState() {
        if (this.getActivity() != null) {
            // Any failing condition dims the button to half alpha and disables it. Only lengths
            // are checked here, so onLoginClicked validates the inputs again.
            if (this.phoneInput.getText().length() < 11) {
                this.loginButton.setAlpha(0.5f);
                this.loginButton.setEnabled(false);
            } else if (this.codeInput.getText().length() < 4) {
                this.loginButton.setAlpha(0.5f);
                this.loginButton.setEnabled(false);
            } else if (!this.agreeCheckBox.isChecked()) {
                this.loginButton.setAlpha(0.5f);
                this.loginButton.setEnabled(false);
            } else {
                this.loginButton.setAlpha(1.0f);
                this.loginButton.setEnabled(true);
            }
        }
    }

    /** 倒计时 */
    final void startCountdown() {
        // The tag must be set before updateVerifyButtonState runs, because that method reads it.
        // The 60 matches the number shown in the button text.
        this.verifyButton.setTag(Integer.valueOf(60));
        this.verifyButton.setTextColor(this.getResources().getColor(R.color.grayb));
        this.verifyButton.setText((CharSequence) this.getString(R.string.login_resend_verify_code, 60));
        // countdownRunnable first runs one second from now.
        this.handler.postDelayed(this.countdownRunnable, 1000L);
        // Passing false skips the phone-length step, which would otherwise recolour the button
        // green. The tag of 60 then disables it.
        this.updateVerifyButtonState(false);
    }

    /**
     * Result path for the presenter request, separate from LoginCallback. Status zero is success,
     * extra 6003 opens registration, and other errors toast with the login-failed string as
     * fallback. Unlike LoginCallback, this path leaves loadingView alone.
     */
    public void DataStatusChanged(RequestThread requestThread, int status, int extra) {
        if (this.getActivity() != null) {
            LoginActivity loginActivity = (LoginActivity) this.getActivity();
            this.setLoginLoading(false);
            if (status == 0) {
                // Relies on presenter being non-null whenever this listener fires.
                AppInit init = this.presenter.getAppInit();
                if (init != null) {
                    if (!(TextUtils.isEmpty((CharSequence) init.token))) {
                        UserManager.setToken(loginActivity, init.token);
                    }
                    if (!(TextUtils.isEmpty((CharSequence) init.uid))) {
                        UserManager.setUserId(loginActivity, init.uid);
                    }

                    User user = new User();
                    user.gender = init.gender;
                    user.user_phone = init.user_phone;
                    user.user_name = init.user_name;
                    user.avatar = init.avatar;
                    user.user_id = init.uid;

                    // Here fingerprint_pwd is an int: 1 enables the setting, and any other value,
                    // including a missing one, disables it.
                    PreferenceStore.setPushEnabled(init.fingerprint_pwd == 1);
                    if (!TextUtils.isEmpty(init.ges_pwd)) {
                        UserManager.setGesPassword(loginActivity, init.ges_pwd);
                        PreferenceStore.setGestureLock(true);
                    } else {
                        PreferenceStore.setGestureLock(false);
                        UserManager.setGesPassword(this.getActivity(), "");
                    }

                    MessageBus.post(new Message2(loginActivity, MessageType.USER_PROFILE_QUERY, user));
                    MessageBus.post(new Message2(loginActivity, MessageType.USER_LOGIN, user));
                    MessageBus.post(new Message2(loginActivity, MessageType.USER_CAR_BIND_CHANGE_SUCCESS, null));
                }
                // Runs even when init is null.
                loginActivity.loginHelper.onLoginSuccess();
            } else if (extra == 6003) {
                RegisterInfoActivity.start(loginActivity, this.presenter.getXToken());
            } else {
                ToastManager.getInstance().resolveErrorText(requestThread, extra, this.getString(R.string.err_toast_login_fail));
            }
        }
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public void onClick(View view) {
        if (this.getActivity() != null) {
            int viewId = view.getId();
            LoginActivity activity = (LoginActivity) this.getActivity();
            // Each case relies on the matching view having this fragment as its click listener, as
            // set in onViewCreated.
            switch (viewId) {
                case R.id.login_close: {
                    activity.onBackPressed();
                    break;
                }
                case R.id.login_agreement: {
                    // agreementType 1 is sent for the login agreement link and 2 for the user
                    // agreement link.
                    activity.startActivity(new Intent().setClass(this.getActivity(), ServerAgreementActivity.class).putExtra("agreementType", 1));
                    break;
                }
                case R.id.user_agreement: {
                    activity.startActivity(new Intent().setClass(this.getActivity(), ServerAgreementActivity.class).putExtra("agreementType", 2));
                    break;
                }
                case R.id.login_verify_request: {
                    // Actions that need the network stop here when checkNetworkAvailable returns
                    // false.
                    if (!ToastManager.getInstance().checkNetworkAvailable()) return;
                    this.onVerifyRequestClicked();
                    break;
                }
                case R.id.login_btn_ok: {
                    this.onLoginClicked();
                    break;
                }
                case R.id.wx_login: {
                    if (!ToastManager.getInstance().checkNetworkAvailable()) return;
                    activity.loginHelper.loginWithWechat();
                    break;
                }
                case R.id.qq_login: {
                    if (!ToastManager.getInstance().checkNetworkAvailable()) return;
                    activity.loginHelper.loginWithQq();
                    break;
                }
                case R.id.wb_login: {
                    if (!ToastManager.getInstance().checkNetworkAvailable()) return;
                    activity.loginHelper.loginWithWeibo();
                    break;
                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
    }

    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes and clears the field, so a repeated destroy finds nothing to release.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    public void onDestroyView() {
        // The pending countdown is removed before the view goes away, so it does not run against
        // destroyed views.
        this.handler.removeCallbacks(this.countdownRunnable);
        super.onDestroyView();
    }

    public void onKeyboardHide(int offset, int oldHeight, int newHeight) {
    }

    public void onKeyboardShow(int offset, int oldHeight, int newHeight) {
        // Scrolls vertically to the login button's bottom edge minus the keyboard offset passed by
        // ReSizeScrollView.
        scrollView.smoothScrollTo(0, loginButton.getBottom() - offset);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        phoneInput = (EditText) view.findViewById(R.id.login_number);
        codeInput = (EditText) view.findViewById(R.id.login_verify_key);
        loginButton = view.findViewById(R.id.login_btn_ok);
        verifyButton = (Button) view.findViewById(R.id.login_verify_request);
        loadingView = (IndeterminateLoadingView) view.findViewById(R.id.loading);
        logoView = view.findViewById(R.id.login_logo);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The tag must start as an Integer. LogoClickListener unboxes it and would throw on null.
        this.logoView.setTag(Integer.valueOf(0));
        this.logoView.setOnClickListener(this.logoClickListener);
        this.scrollView = (ReSizeScrollView) view.findViewById(R.id.scroll_view);
        this.scrollView.setFillViewport(true);
        // Keyboard show and hide events now reach onKeyboardShow and onKeyboardHide.
        this.scrollView.setKeyboardListener(this);
        this.codeInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        this.loginButton.setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.wx_login).setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.qq_login).setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.wb_login).setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.login_agreement).setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.user_agreement).setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.login_close).setOnClickListener((View.OnClickListener) this);
        this.verifyButton.setOnClickListener((View.OnClickListener) this);
        // The initial button states are computed from the current text before the text watchers
        // are attached.
        this.updateLoginButtonState();
        this.updateVerifyButtonState(true);
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        this.codeInput.addTextChangedListener(new CodeTextWatcher(this));
        // Uses a click listener, so the login button state is re-checked each time the box is
        // tapped.
        this.agreeCheckBox.setOnClickListener((View.OnClickListener) new LoginButtonStateListener(this));
    }

}
