package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.AppInit;

/**
 * Logs in with phone and password (and the picture code, once the server asks for one), and keeps
 * the AppInit returned on success.
 */
public class PasswordLoginRequest extends BaseRequest {

    private final String phone;
    private final String passwd;
    private final String vcode;
    private AppInit appInit;

    public PasswordLoginRequest(Context context, String phone, String passwd, String vcode) {
        super(context);
        this.phone = phone;
        this.passwd = passwd;
        this.vcode = vcode;
    }

    @Override
    void onResponse(RequestThread thread) {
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
        return ServerUrls.buildUrl("user/login");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams()
                .put("phone_number", phone)
                .put("passwd", passwd);
        if (!TextUtils.isEmpty(vcode)) {
            params.put("vcode", vcode);
        }
        return params;
    }

    public AppInit getAppInit() {
        return appInit;
    }
}
