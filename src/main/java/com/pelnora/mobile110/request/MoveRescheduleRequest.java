/*
 * Asks to reschedule a movement at move/<moveId>/reschedule, sending position, context, move id
 * and an expect value, and treats any response as success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.api.ServerUrls;

/**
 * 移动重新安排请求
 */
public class MoveRescheduleRequest extends BaseRequest {

    private String posJson;
    private String contextJson;
    private String moveId;
    private int expect;

    public MoveRescheduleRequest(Context context, UserLocInfo position, MoveContext moveContext, String _moveId, int _expect) {
        super(context);
        // Both position and context become JSON here, so position must be non-null and later
        // changes to either object are not sent.
        posJson = position.toJson();
        Gson g = new Gson();
        contextJson =g.toJson(moveContext);
        moveId = _moveId;
        expect = _expect;
    }

    @Override
    void onResponse(RequestThread thread) {
        // The response body is ignored.
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("move/%s/reschedule"), moveId);
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("pos", posJson);
        params.put("context", contextJson);
        params.put("move_id", moveId);
        // expect is sent as decimal text, so 15 becomes "15".
        params.put("expect", String.valueOf(expect));
        return params;
    }


}
