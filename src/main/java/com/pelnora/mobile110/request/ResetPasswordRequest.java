/*
 * Resets a password at user/passwd/reset using phone, SMS code and new password, and stores the
 * AppInit parsed from the response. If parsing yields nothing, status 1 with code 20489 is posted
 * and getAppInit keeps returning null.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.AppInit;

public class ResetPasswordRequest extends BaseRequest {

    private String phoneNumber;
    private String code;
    private String passwd;
    private AppInit appInit;

    /**
     * The arguments come as phone, new password, then SMS code, which differs from the order in
     * which the fields are sent.
     */
    public ResetPasswordRequest(Context context, String phone, String passwd, String smsCode) {
        super(context);
        phoneNumber = phone;
        code = smsCode;
        this.passwd = passwd;
    }


    @Override
    void onResponse(RequestThread thread) {
        AppInit model = AppInit.parse(thread.getData());
        if (model != null) {
            appInit = model;
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("user/passwd/reset");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("phone_number", phoneNumber)
                .put("code", code)
                .put("passwd", passwd);
    }

    public AppInit getAppInit() {
        return appInit;
    }
}
