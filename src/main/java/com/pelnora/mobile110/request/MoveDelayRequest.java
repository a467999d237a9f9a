/*
 * Reports a delay in a movement to move/<moveId>/delay, sending position, context, move id and
 * delay as form values, and treats any response as success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.api.ServerUrls;

/**
 * 上报移动延时
 */
public class MoveDelayRequest extends BaseRequest {

    /**
     * Kept as an object and only serialized in getParams, so it reflects the UserLocInfo's state
     * at the time parameters are built.
     */
    private UserLocInfo position;
    /**
     * Serialized once in the constructor, so later changes to the MoveContext are not sent, unlike
     * position.
     */
    private String contextJson;
    private String moveId;
    private long delay;

    public MoveDelayRequest(Context context, String _moveId, MoveContext moveContext, UserLocInfo loc, long _delay) {
        super(context);
        Gson g = new Gson();
        contextJson =g.toJson(moveContext);
        moveId = _moveId;
        position = loc;
        delay = _delay;
    }

    @Override
    void onResponse(RequestThread thread) {
        // The response body is not read.
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("move/%s/delay"), moveId);
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        Gson g = new Gson();

        params.put("pos", g.toJson(position));
        params.put("context", contextJson);
        params.put("move_id", moveId);
        params.put("delay", String.valueOf(delay));

        return params;
    }


}
