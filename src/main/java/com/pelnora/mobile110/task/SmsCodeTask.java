package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.SmsCodeRequest;

/** Asks for an SMS code for the phone; purpose 2 password, 3 phone, 4 password reset (SmsCodeRequest's types). */
public class SmsCodeTask extends SmsCodeRequest {

    public SmsCodeTask(Context context, String phone, int purpose) {
        super(context, phone, purpose);
    }

    public void setCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void request() {
        startPlain();
    }
}
