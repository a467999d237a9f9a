/*
 * Move session context read and written with Gson; @SerializedName maps the JSON key "type" onto
 * move_type, while the other fields use their own names.
 */
package com.pelnora.mobile110.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoveContext implements Serializable {

    @SerializedName("type")
    public int move_type;
    public long start_time;
    public long time_used;

    // 预计时间
    public int expect;

    public int latest_expect;
    public UserLocInfo to_pos;

    public int delay_times;

}
