/*
 * Connects to a guardian whose id is placed in the guardian/%s/connect path. No parameters are
 * supplied (getParams returns null), and every response posts status 0 with code 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class GuardianConnectRequest extends BaseRequest {

    private String guardianId;

    public GuardianConnectRequest(Context context, String guardianId) {
        super(context);
        this.guardianId = guardianId;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("guardian/%s/connect"), guardianId);
    }

    @Override
    RequestParams getParams() {
        return null;
    }
}
