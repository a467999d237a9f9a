/*
 * Fetches user/status/shift with no parameters and passes the response's data object to
 * UserMoveCarStatus.parse. getStatus returns null until a response with data arrives. Without
 * data, status 1 with code 20489 is posted and any earlier status is kept.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserMoveCarStatus;

import org.json.JSONObject;

public class UserMoveCarStatusRequest extends BaseRequest {

    private UserMoveCarStatus status;

    public UserMoveCarStatusRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            status = UserMoveCarStatus.parse(object);
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("user/status/shift");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public UserMoveCarStatus getStatus() {
        return status;
    }
}
