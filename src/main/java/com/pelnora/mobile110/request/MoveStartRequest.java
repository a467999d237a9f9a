/*
 * Reports the start of a movement to move/start and reads back the move id the server assigns. The
 * session key read at construction goes out as force_end unless empty. After success, callers take
 * the id from getMoveId and can reuse the context and position they passed in.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.StringUtil;

import org.json.JSONObject;

/**
 * 移动起点上报
 */
public class MoveStartRequest extends BaseRequest {

    private UserLocInfo position;
    private MoveContext context;
    private String forceEnd;
    private String moveId;

    public MoveStartRequest(Context _context, MoveContext moveContext, UserLocInfo loc) {
        super(_context);
        context = moveContext;
        position = loc;
        // Read once here, so a session key that changes before sending is not picked up.
        forceEnd = UserManager.getSessionKey();
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject data = thread.getData();
        if (data != null) {
            // optString yields an empty string when move_id is absent, so success can come with an
            // empty id; a missing data object gives failure 20489 instead.
            moveId = data.optString("move_id");
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("move/start");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        Gson g = new Gson();
        params.put("pos", g.toJson(position));
        params.put("context", g.toJson(context));
        // Left out entirely when StringUtil reports the key empty, so the server then sees no
        // force_end key.
        if (!StringUtil.isEmpty(forceEnd)) {
            params.put("force_end", forceEnd);
        }
        return params;
    }

    public String getMoveId() {
        return moveId;
    }

    public MoveContext getContext() {
        return context;
    }

    public UserLocInfo getPosition() {
        return position;
    }

}
