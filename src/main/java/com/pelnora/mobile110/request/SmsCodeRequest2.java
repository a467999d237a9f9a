/*
 * Asks common/smscode/v2 to send a code to a phone number, passing a numeric cause and the device
 * id read at construction. Every response posts status 0 with code 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;

public class SmsCodeRequest2 extends BaseRequest {

    private String phoneNumber;
    private int cause;
    private String udid;

    public SmsCodeRequest2(Context context, String phoneNumber, int cause) {
        super(context);
        this.phoneNumber = phoneNumber;
        this.cause = cause;
        udid = UserManager.getDeviceId(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("common/smscode/v2");
    }

    @Override
    RequestParams getParams() {
        // cause is converted with String.valueOf, which gives the same text put(int) would, so 3
        // is sent as "3".
        return new RequestParams()
                .put("phone_number", phoneNumber)
                .put("cause", String.valueOf(cause))
                .put("udid", udid);
    }
}
