package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.ChangePasswordRequest;

/** Changes the logged-in user's password with the code sent to their phone. */
public class KeyResetTask extends ChangePasswordRequest {

    public KeyResetTask(Context context, String key, String code) {
        super(context, key, code);
    }

    public void setCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void execute() {
        startPlain();
    }
}
