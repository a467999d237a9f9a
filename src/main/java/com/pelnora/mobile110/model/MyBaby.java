/*
 * Paired child-lock record parsed by hand from JSON: an id, the paired user's details and a short
 * nested move summary.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MyBaby implements Serializable {

    public String id; // 童锁编号
    public User user_info; // 童锁配对成功后，返回对方的用户信息
    public MoveInfo move_info; // 童锁安防模式下的最新一条挪车会话信息， 无则为空

    /**
     * Inside MyBaby, the name MoveInfo refers to this nested class, not to the package-level
     * MoveInfo, which has many more fields.
     */
    public static class MoveInfo implements Serializable {

        public String desc;// 描述

        public String move_id;// 挪车ID

        public int status;// 状态

    }

    public static MyBaby parse(JSONObject json) {
        if (json == null)
            return null;
        MyBaby baby = new MyBaby();
        baby.id = json.optString("id");
        JSONObject json_user_info = json.optJSONObject("user_info");
        // user_info and move_info stay null when their objects are absent. Only four User fields
        // are set here, and any others keep their defaults.
        if (json_user_info != null) {
            baby.user_info = new User();
            baby.user_info.user_id = json_user_info.optString("user_id");
            baby.user_info.user_phone = json_user_info.optString("user_phone");
            baby.user_info.user_name = json_user_info.optString("user_name");
            baby.user_info.avatar = json_user_info.optString("avatar");;
        }
        JSONObject json_move_info = json.optJSONObject("move_info");
        if (json_move_info != null) {
            baby.move_info = new MoveInfo();
            baby.move_info.desc = json_move_info.optString("desc");
            baby.move_info.move_id = json_move_info.optString("move_id");
            baby.move_info.status = json_move_info.optInt("status");
        }
        return baby;
    }

}
