/*
 * Request parameter map with a single "pos" entry: the location snapshot, serialized by toJson
 * when the map is built.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.UserLocInfo;

import java.util.HashMap;

class LocationParamMap extends HashMap<String, Object> {
   final UserRelationAskFragment fragment;
   final UserLocInfo loc;

    LocationParamMap(UserRelationAskFragment f,UserLocInfo loc )
    {
        fragment=f;
        this.loc=loc;
        put("pos", loc.toJson());
    }
}
