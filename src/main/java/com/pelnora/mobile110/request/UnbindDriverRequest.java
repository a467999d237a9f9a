/*
 * Sends a parameterless unbind request to driver/unbind and treats any response as success,
 * without reading the body.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 解绑车主
 */
public class UnbindDriverRequest extends BaseRequest {

    public UnbindDriverRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("driver/unbind");
    }

    @Override
    RequestParams getParams() {
        return null;
    }


}
