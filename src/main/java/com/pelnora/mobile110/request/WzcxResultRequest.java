/*
 * Requests violation/record/result for the vio id set through setVioId and parses the response
 * with Gson into WZCXResult. Caching turns on only when setResultPath has supplied a non-empty
 * path, and that path also serves as the cache key. Both setters therefore need to run before the
 * request is sent to take effect.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.WZCXResult;
import com.pelnora.util.StringUtil;

public class WzcxResultRequest extends BaseRequest {

    private WZCXResult result;
    private String resultPath;
    private String vioId;

    public WzcxResultRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        String response = thread.getResponseText();
        // A null response skips parsing, and a parse exception or null result both post status 1
        // with code 20489.
        if (response != null) {
            try {
                result = new Gson().fromJson(response, WZCXResult.class);
                if (result != null) {
                    postStatus(thread, 0, 0);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        postStatus(thread, 1, 20489);
    }

    public void setVioId(String vioId) {
        this.vioId = vioId;
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("violation/record/result");
    }

    public void setResultPath(String path) {
        resultPath = path;
    }

    @Override
    RequestParams getParams() {
        // vio_id is put even when setVioId was never called, and then its value is null.
        return new RequestParams().put("vio_id", vioId);
    }

    @Override
    protected boolean usesCache() {
        // With resultPath unset or empty, usesCache is false while getCacheKey would return that
        // unset value.
        return !StringUtil.isEmpty(resultPath);
    }

    @Override
    protected String getCacheKey() {
        return resultPath;
    }

    @Override
    protected String getCacheExtra() {
        return "1";
    }

    public WZCXResult getResult() {
        return result;
    }
}
