/*
 * Sends user name, gender and avatar to v2/user/profile/update and posts status 0 with code 0 for
 * every response. The getters return the values passed in, not anything read back from the server.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class UpdateProfileRequest extends BaseRequest {
    private int gender;
    private String userName;
    private String avatar;

    public UpdateProfileRequest(Context context, String userName, int gender, String avatar) {
        super(context);
        this.gender = gender;
        this.userName = userName;
        this.avatar = avatar;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("v2/user/profile/update");
    }

    @Override
    RequestParams getParams() {
        // gender is sent as a decimal string, so 1 becomes "1".
        return new RequestParams()
                .put("user_name", userName)
                .put("gender", String.valueOf(gender))
                .put("avatar", avatar);
    }

    public String getUserName() {
        return userName;
    }

    public int getGender() {
        return gender;
    }
}
