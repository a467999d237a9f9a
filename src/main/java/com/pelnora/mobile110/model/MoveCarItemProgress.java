package com.pelnora.mobile110.model;

import java.io.Serializable;

/**
 *  "status":0, // 车辆进度
 *  "car_no": // 车牌号码
 *  "desc":"正在审核", // 进度描述
 *  "estimated_total":5, // 预计处理总数
 *  "estimated_time":45 // 预计用时 分钟/Int
 */
public class MoveCarItemProgress implements Serializable {
    /**
     * Progress code; its values are not mapped to constants here.
     */
    public int status;
    
    public String car_no;

    public String desc;

    public int estimated_total;

    public int estimated_time;
}
