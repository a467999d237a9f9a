/*
 * Fetches the current profile from the profile path and copies real name, user name, avatar and
 * gender into public fields that callers read after the response. If the response has no data
 * object, the fields keep their previous values and status 1 with code 20489 is posted.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class ProfileRequest extends BaseRequest {

    public String realName;
    public String userName;
    public String avatar;
    public int gender;

    public ProfileRequest(Context context) {
        super(context);
    }

    @Override
    void onResponse(RequestThread thread) {
        JSONObject object = thread.getData();
        if (object != null) {
            // A missing key gives "" for each string and 0 for gender, through optString and
            // optInt.
            realName = object.optString("real_name");
            userName = object.optString("user_name");
            avatar = object.optString("avatar");
            gender = object.optInt("gender");
            postStatus(thread, 0, 0);
        } else {
            postStatus(thread, 1, 20489);
        }
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("profile");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public String getRealName() {
        return realName;
    }
}
