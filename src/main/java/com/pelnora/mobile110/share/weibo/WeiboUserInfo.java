package com.pelnora.mobile110.share.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields of a Weibo user profile (users/show) the app reads: nickname, gender ("m", "f",
 * "n") and the large avatar.
 */
public class WeiboUserInfo {

    public String id;
    public String name;
    public String gender;
    public String avatarUrl;

    /** An unreadable answer gives a profile of empty fields. */
    public static WeiboUserInfo parse(String json) {
        WeiboUserInfo info = new WeiboUserInfo();
        try {
            JSONObject object = new JSONObject(json);
            info.id = object.optString("idstr", object.optString("id"));
            info.name = object.optString("screen_name", object.optString("name"));
            info.gender = object.optString("gender");
            info.avatarUrl = object.optString("avatar_large", object.optString("profile_image_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
