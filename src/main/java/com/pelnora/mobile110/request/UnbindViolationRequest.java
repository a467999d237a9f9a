/*
 * Posts a violation id and a plate to violation/user/unbind. Nothing is read from the response,
 * and every response posts status 0 with code 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class UnbindViolationRequest extends BaseRequest {

    private String vioId;
    private String hphm;

    public UnbindViolationRequest(Context context, String id, String carNo) {
        super(context);
        vioId = id;
        hphm = carNo;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("violation/user/unbind");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("vio_id", vioId)
                .put("hphm", hphm);
    }
}
