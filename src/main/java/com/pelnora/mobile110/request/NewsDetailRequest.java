/*
 * Requests a news item at news/<point>/<id> with empty point and comments values, and posts
 * success without keeping any of the response.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * 资讯详情
 */
public class NewsDetailRequest extends BaseRequest {

    private int pointId;
    private int newsId;

    public NewsDetailRequest(Context context, int point, int _id) {
        super(context);
        pointId = point;
        newsId = _id;
    }

    @Override
    void onResponse(RequestThread thread) throws UnsupportedEncodingException, JSONException {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        // %d needs both ints, so point 3 and id 12 give a path ending in news/3/12.
        return String.format(ServerUrls.buildUrl("news/%d/%d"),
                pointId, newsId);
    }

    @Override
    public long startDirect() {
        return startPlain();
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        // Both keys are sent but with empty values.
        params.put("point", "");
        params.put("comments", "");
        return params;
    }
}
