/*
 * Snapshot of a running move that converts to and from a JSON string with Gson. It holds the move
 * context, end time, move id, start position and three boolean flags. toJson and getInfo form the
 * round trip, and both catch every exception.
 */
package com.pelnora.mobile110.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class MoveStatusInfo implements Serializable {
    public MoveContext moveContext;
    public long endTime;
    public String moveId;
    public UserBaiduLocInfo startPos;
    public boolean hasRemindVol = false;
    public boolean hasOnCarReschedule = false;
    public boolean shouldNotRemindReach = false;

    public MoveStatusInfo() {
    }

    public MoveStatusInfo(MoveContext moveContext, long endTime, String moveId,
                          UserBaiduLocInfo startPos) {
        super();
        this.moveContext = moveContext;
        this.endTime = endTime;
        this.moveId = moveId;
        this.startPos = startPos;
    }

    /**
     * 功能描述：保存对象到json字符串
     *
     * @return String
     */
    public String toJson() {
        // Starts as an empty string, so a Gson failure returns "" instead of throwing.
        String json = "";
        try {
            json = new Gson().toJson(this);
        } catch (Exception e) {
            // 失败时返回空字符串
        }
        return json;
    }

    /**
     * 功能描述：json转换成对象
     *
     * @param json
     * @return MoveStatusInfo
     */
    public static MoveStatusInfo getInfo(String json) {
        // Null is returned when parsing throws, and Gson also returns null for null or empty text,
        // so callers must check for it.
        MoveStatusInfo intance = null;
        try {
            intance = new Gson().fromJson(json, MoveStatusInfo.class);
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return intance;
    }
}
