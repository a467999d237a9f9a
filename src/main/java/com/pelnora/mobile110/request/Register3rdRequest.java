/*
 * Registers an account at user/register3rd with a phone number, SMS code, token, profile fields,
 * the other value and the device id. The AppInit parsed from the response is stored for
 * getAppInit. If parsing yields nothing, status 1 with code 20489 is posted and appInit stays
 * null.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.AppInit;

public class Register3rdRequest extends BaseRequest {

    private String phoneNumber;
    private String udid;
    private String code;
    private String userName;
    private String avatar;
    private int gender;
    private String xtoken;
    private AppInit appInit;
    private String other;

    public Register3rdRequest(Context context, String phone, String code, String token, String userName, int gender, String avatar, String other) {
        super(context);
        this.phoneNumber = phone;
        this.xtoken = token;
        this.userName = userName;
        this.gender = gender;
        this.code = code;
        // The device id is read once here, so the udid sent is the one current when the object was
        // made.
        udid = UserManager.getDeviceId(context);
        this.avatar = avatar;
        this.other = other;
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
        return ServerUrls.buildUrl("user/register3rd");
    }

    @Override
    RequestParams getParams() {
        // The int gender goes through put(int) and is sent as its decimal string (2 becomes "2"),
        // while every other field goes through put(String).
        return new RequestParams()
                .put("phone_number", phoneNumber)
                .put("code", code)
                .put("user_name", userName)
                .put("gender", gender)
                .put("udid", udid)
                .put("avatar", avatar)
                .put("other", other)
                .put("xtoken", xtoken);
    }

    public AppInit getAppInit() {
        return appInit;
    }
}
