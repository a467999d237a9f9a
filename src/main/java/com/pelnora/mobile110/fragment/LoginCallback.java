/*
 * Handles the reply to the RequestManager.login call made by LoginFragment.submitLogin, and both
 * outcomes hide the loading views. Error zero stores the token and user id, copies profile fields
 * into a User, updates the push and gesture-lock preferences, posts three bus messages and calls
 * the activity's login helper. Error 6003 opens registration with the returned xtoken, and any
 * other error shows the server's message. The host must be LoginActivity.
 */
package com.pelnora.mobile110.fragment;

import android.text.TextUtils;
import android.view.View;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.LoginActivity;
import com.pelnora.mobile110.activity.RegisterInfoActivity;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.UserDataBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.model.User;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

class LoginCallback implements RequestCallback {
    final LoginFragment fragment;

    LoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void handleLoginResult(LWBean<UserDataBean> bean) {
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.setLoginLoading(false);
        // Zero is success. 6003 and every other value are handled in the branches below.
        int err = bean.error;
        // If the fragment is detached, nothing beyond hiding the loading views is done.
        if (this.fragment.getActivity() != null) {
            LoginActivity loginActivity = (LoginActivity) this.fragment.getActivity();
            if (err == 0) {
                UserDataBean data = bean.data;
                // With null data, storing and posting are skipped, but onLoginSuccess still runs.
                if (data != null) {
                    // An empty token or uid leaves the stored value unchanged.
                    if (!TextUtils.isEmpty(data.token)) {
                        UserManager.setToken(loginActivity, data.token);
                    }
                    if (!TextUtils.isEmpty(data.uid)) {
                        UserManager.setUserId(loginActivity, data.uid);
                    }
                    User user = new User();
                    user.gender = data.gender;
                    user.user_phone = data.user_phone;
                    user.user_name = data.user_name;
                    user.avatar = data.avatar;
                    user.user_id = data.uid;

                    // fingerprint_pwd arrives as a string. Only a value parsing to 1 enables the
                    // setting, an empty value leaves it untouched, and a non-numeric value throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(data.fingerprint_pwd)) {
                        PreferenceStore.setPushEnabled(Integer.parseInt(data.fingerprint_pwd) == 1);
                    }

                    // A non-empty gesture password is saved and the gesture lock is turned on.
                    // Otherwise the lock is turned off and the stored password is cleared to "".
                    if (!TextUtils.isEmpty(data.ges_pwd)) {
                        UserManager.setGesPassword(loginActivity, data.ges_pwd);
                        PreferenceStore.setGestureLock(true);
                    } else {
                        PreferenceStore.setGestureLock(false);
                        UserManager.setGesPassword(this.fragment.getActivity(), "");
                    }

                    // The three messages are posted in this order. The first two carry the same
                    // User, and the bind-change message has no payload.
                    MessageBus.post(new Message2(loginActivity, MessageType.USER_PROFILE_QUERY, user));
                    MessageBus.post(new Message2(loginActivity, MessageType.USER_LOGIN, user));
                    MessageBus.post(new Message2(loginActivity, MessageType.USER_CAR_BIND_CHANGE_SUCCESS, null));
                }
                loginActivity.loginHelper.onLoginSuccess();
            } else if (err == 6003) {
                RegisterInfoActivity.start(loginActivity, bean.data.xtoken);
            } else {
                ToastManager.getInstance().showToast(bean.getMessage());
            }
        }
    }

    /**
     * On failure no toast is shown; only the loading state is reset.
     */
    public void onFail(Throwable throwable) {
        this.fragment.setLoginLoading(false);
        this.fragment.loadingView.setVisibility(View.GONE);
    }

    public void onSuccess(Object o) {
        // The cast checks only the raw LWBean type. Its data is assumed to be a UserDataBean.
        handleLoginResult((LWBean<UserDataBean>) o);
    }
}
