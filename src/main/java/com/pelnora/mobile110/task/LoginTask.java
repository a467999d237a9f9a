package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.PasswordLoginRequest;

/**
 * Logs in with phone and password; getAppInit is the session it answers. getFailCount: the logins
 * that failed since the last one that passed.
 */
public class LoginTask extends PasswordLoginRequest {

    private static int failCount;

    public LoginTask(Context context, String phone, String key, String verifyCode) {
        super(context, phone, key, verifyCode);
        // added first, so the count is up to date when the screen's callback runs
        addListener((thread, status, errorCode) -> failCount = status == 0 ? 0 : failCount + 1);
    }

    public void addCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void start() {
        startPlain();
    }

    public int getFailCount() {
        return failCount;
    }
}
