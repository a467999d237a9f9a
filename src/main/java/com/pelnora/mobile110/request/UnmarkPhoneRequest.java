/*
 * Asks fraud/phone/unmark to unmark a phone number with a reason, then keeps the server's result
 * code and description. Status 0 with code 0 only means a data object arrived; isSuccess tells
 * whether the server's own result was 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class UnmarkPhoneRequest extends BaseRequest {

    private String phoneNumber;
    private String reason;
    private int result;
    private String desc;

    public UnmarkPhoneRequest(Context context, String phoneNumber, String reason) {
        super(context);
        this.phoneNumber = phoneNumber;
        this.reason = reason;
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            result = object.optInt("result");
            desc = object.optString("desc");
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("fraud/phone/unmark");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("phone_number", phoneNumber)
                .put("reason", reason);
    }

    public boolean isSuccess() {
        // result starts at 0, and optInt gives 0 for a missing key, so isSuccess is true before
        // any response and also when result is absent.
        return result == 0;
    }

    public String getDesc() {
        return desc;
    }
}
