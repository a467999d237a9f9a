/*
 * Posts a press action for a session id to car/shift/press, sending only sid and treating any
 * response as success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class ShiftPressRequest extends BaseRequest {

    private String sid;

    public ShiftPressRequest(Context context, String sessionId) {
        super(context);
        sid = sessionId;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("car/shift/press");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("sid", sid);
        return params;
    }
}
