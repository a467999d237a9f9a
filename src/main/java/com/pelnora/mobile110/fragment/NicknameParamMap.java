/*
 * Request parameter map with two entries for a guardian application: "pos", the location
 * snapshot's JSON taken at construction, and "nickname", the observer name.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.UserLocInfo;

import java.util.HashMap;

class NicknameParamMap extends HashMap<String, Object> {
    final   UserRelationAskFragment fragment;
   final UserLocInfo loc;
    final String nickname;

    NicknameParamMap(UserRelationAskFragment f,UserLocInfo loc,String name)
    {
        fragment=f;
        this.loc=loc;
        nickname=name;
        put("pos", loc.toJson());
        put("nickname", name);
    }
}
