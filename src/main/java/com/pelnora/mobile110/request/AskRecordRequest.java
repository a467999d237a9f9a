/*
 * Builds a request whose path carries the udid id in the ask/%s/rec template and whose body
 * repeats that id beside the move id. Every response posts status 0 with code 0, and nothing is
 * read from it.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class AskRecordRequest extends BaseRequest {

    private String udidId;
    private String moveId;

    public AskRecordRequest(Context context, String udidId, String moveId) {
        super(context);
        this.udidId = udidId;
        this.moveId = moveId;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        // String.format fills the %s in the string that buildUrl returns, so udidId "u9" yields
        // ask/u9/rec.
        return String.format(ServerUrls.buildUrl("ask/%s/rec"), udidId);
    }

    @Override
    RequestParams getParams() {
        return new RequestParams()
                .put("udid_id", udidId)
                .put("move_id", moveId);
    }
}
