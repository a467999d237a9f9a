/*
 * Sends a sid to violation/user/bindstatus and stores the vio_id from the response. getSid and
 * getVioId expose both values.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class ViolationBindStatusRequest extends BaseRequest {

    private String vioId;
    private String sid;

    public ViolationBindStatusRequest(Context context, String sid) {
        super(context);
        this.sid = sid;
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            // optString gives "" when vio_id is absent, so after a data response getVioId returns
            // "" rather than null.
            vioId = object.optString("vio_id");
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("violation/user/bindstatus");
    }

    @Override
    RequestParams getParams() {
        return new RequestParams().put("sid", sid);
    }

    public String getVioId() {
        return vioId;
    }

    public String getSid() {
        return sid;
    }
}
