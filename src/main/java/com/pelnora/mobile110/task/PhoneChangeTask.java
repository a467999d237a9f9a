package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.ChangePhoneRequest;

/** Binds the logged-in user to a new phone with the code sent to it. */
public class PhoneChangeTask extends ChangePhoneRequest {

    public PhoneChangeTask(Context context, String phone, String code) {
        super(context, phone, code);
    }

    public void setCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void execute() {
        startPlain();
    }
}
