package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.ResetPasswordRequest;

/** Sets a forgotten password with the code sent to the phone; getAppInit is the session it answers. */
public class KeyFindTask extends ResetPasswordRequest {

    public KeyFindTask(Context context, String phone, String key, String code) {
        super(context, phone, key, code);
    }

    public void setCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void execute() {
        startPlain();
    }
}
