/*
 * Fetches the car attestation for a session id from v2/car/myattest and parses the raw response
 * text into a CarMyAttest with Gson.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.CarMyAttest;
import com.pelnora.mobile110.api.ServerUrls;

public class MyAttestRequest extends BaseRequest {

    private String sid;
    private CarMyAttest attest;

    public MyAttestRequest(Context context, String sessionId) {
        super(context);
        sid = sessionId;
    }

    @Override
    void onResponse(RequestThread thread) {
        String text = thread.getResponseText();
        // A Gson exception becomes failure 20489 and leaves attest unchanged; attest is set before
        // success is posted.
        try {
            attest = new Gson().fromJson(text, CarMyAttest.class);
            postStatus(thread, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/car/myattest");
    }

    @Override
    RequestParams getParams() {
        // Only sid is sent; put returns the params object, which allows the chained return.
        return new RequestParams().put("sid", sid);
    }

    public CarMyAttest getAttest() {
        return attest;
    }

}
