/*
 * Loads one user's relation from user/%s, with the user id in the path, by parsing the raw
 * response text with Gson. Empty text, a parse exception or a null result all end in status 1 with
 * code 20489 and leave relation unchanged.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.util.StringUtil;

public class UserRelationRequest extends BaseRequest {

    private UserRelation relation;
    private String userId;

    public UserRelationRequest(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    void onResponse(RequestThread thread) {
        String res = thread.getResponseText();
        if (!StringUtil.isEmpty(res)) {
            try {
                UserRelation model = new Gson().fromJson(res, UserRelation.class);
                if (model != null) {
                    relation = model;
                    postStatus(thread, 0, 0);
                    // The return skips the shared failure post below, so a successful parse posts
                    // only status 0.
                    return;
                }
            } catch (Exception e) {
            }
        }
        postStatus(thread, 1, 20489);
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("user/%s"), userId);
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public UserRelation getRelation() {
        return relation;
    }
}
