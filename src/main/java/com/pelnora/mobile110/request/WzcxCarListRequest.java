/*
 * Fetches the violation-query car list from v2/violation/user/status and parses the response text
 * with Gson into WZCXCarList. The cache hooks opt this request into the base class caching, both
 * reading and saving, under a key every instance shares.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.WZCXCarList;

public class WzcxCarListRequest extends BaseRequest {

    private WZCXCarList carList;

    public WzcxCarListRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        String response = thread.getResponseText();
        try {
            // A parse exception and a null result both fall through to status 1 with code 20489.
            carList = new Gson().fromJson(response, WZCXCarList.class);
            if (carList != null) {
                postStatus(thread, 0, 0);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        postStatus(thread, 1, 20489);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/violation/user/status");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    @Override
    protected boolean usesCache() {
        return true;
    }

    @Override
    protected String getCacheKey() {
        // The key is fixed, so there is one cache entry no matter how many instances are made.
        return "WZCXListRequest";
    }

    @Override
    protected String getCacheExtra() {
        return "1";
    }

    @Override
    protected boolean shouldSaveCache() {
        return true;
    }

    public WZCXCarList getCarList() {
        return carList;
    }
}
