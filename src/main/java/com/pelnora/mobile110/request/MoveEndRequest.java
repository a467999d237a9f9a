/*
 * Reports the end of a movement to move/<moveId>/end with position, context, move id and an
 * arrived flag. Before the secure send, the path and parameters are written to a file through
 * RequestSaveModel, and the response handler deletes that file, so a send that gets no response
 * leaves the saved copy behind. The request also declares that it may proceed without a network.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.RequestSaveModel;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.api.ServerUrls;

/**
 * 移动终点上报
 */
public class MoveEndRequest extends BaseRequest {

    private UserLocInfo position;
    private MoveContext context;
    private String moveId;
    private boolean arrived;
    /**
     * Set only in sendSecure, so it stays null if the request goes out another way and onResponse
     * then has nothing to delete.
     */
    private RequestSaveModel savedRequest;

    @Override
    protected boolean allowsNoNetwork() {
        // Returning true marks this request as allowed when no network is available.
        return true;
    }

    public MoveEndRequest(Context _context, String _moveId, MoveContext moveContext, UserLocInfo loc, boolean _arrived) {
        super(_context);
        context = moveContext;
        position = loc;
        moveId = _moveId;
        arrived = _arrived;
    }

    @Override
    void onResponse(RequestThread thread) {
        // The saved copy is deleted as soon as any response arrives, before success is posted.
        if (savedRequest != null) {
            savedRequest.deleteSelf();
        }

        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("move/%s/end"), moveId);
    }

    @Override
    protected boolean sendSecure(final RequestThread thread) {
        // Saved to file first so the request can be resent; removed once a response arrives
        savedRequest = new RequestSaveModel(getPath(), getParams(), null, true);
        savedRequest.saveIntoFile();
        return super.sendSecure(thread);
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        Gson g = new Gson();
        // A missing position or context is sent as "{}" rather than left out, so both keys are
        // always present.
        if (position != null) {
            params.put("pos", g.toJson(position));
        } else {
            params.put("pos", "{}");
        }

        if (context != null) {
            params.put("context", g.toJson(context));
        } else {
            params.put("context", "{}");
        }
        params.put("move_id", moveId);
        // The boolean goes out as "1" or "0".
        params.put("arrived", arrived ? "1" : "0");
        return params;
    }


}
