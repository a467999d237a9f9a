/*
 * Registers a user at user/register with an xtoken, a user name and a gender, and on success keeps
 * the AppInit parsed from the response data for getAppInit.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.api.ServerUrls;

public class RegisterRequest extends BaseRequest {

    private AppInit appInit;
    private String xtoken;
    private String userName;
    private int gender;

    public RegisterRequest(final Context context, final String xtoken,
                           final String user_name, final int sex) {
        super(context);
        this.xtoken = xtoken;
        this.userName = user_name;
        this.gender = sex;
    }

    @Override
    void onResponse(RequestThread thread) {
        // appInit is replaced only by a non-null parse result; otherwise failure 20489 is posted
        // and any earlier value stays.
        AppInit init = AppInit.parse(thread.getData());
        if (init != null) {
            appInit = init;
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("user/register");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("xtoken", xtoken);
        params.put("user_name", userName);
        // gender is sent as decimal text.
        params.put("gender", String.valueOf(gender));
        return params;
    }

    public AppInit getAppInit() {
        return appInit;
    }
}
