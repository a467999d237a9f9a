/*
 * Holds point totals, five link strings and a list of tasks.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class PointInfoBean {

    public int total_point;
    public int obtained_point;
    public int un_obtained_point;
    public String url_lotto;    // 积分抽奖
    public String url_gift;     // 兑换专区
    public String url_charge;   // 充值中心
    public String url_flow;     // 流量专区
    public String url_rule;     // 积分规则
    public List<Task> point_tasks;

    /**
     * Each task's point is a String, unlike the int totals above, so it must be parsed before any
     * arithmetic.
     */
    public static class Task {
        public String desc;
        public String button;
        public String url;
        public String point;
    }
}
