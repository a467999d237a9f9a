/*
 * Full state of one move session: ids, status and type, start and arrival times in raw and
 * readable form, the target user and city code, current, origin and destination positions, and a
 * delay count.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class MoveInfo implements Serializable {

    public String move_id;
    public int status;
    public String move_name; // 挪车结束消息标题
    public int move_type;
    public long start_time;
    public String start_time_hr;
    public long arrive_time;
    public String arrive_time_hr;
    public User target_user;
    public String target_citycode;
    public UserLocInfo curr_pos;
    public UserLocInfo from_pos;
    public UserLocInfo to_pos;
    public int delay_times;
}
