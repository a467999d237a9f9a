package com.pelnora.mobile110.entity.bean;

public class SearchRecordsBean {
    /**
     * infoId and sessionId are ints and stay 0 unless set.
     */
    public int infoId;
    public String code;      //警号
    public String name;      //姓名
    public String type;      //移动警务类型
    public String typeShow;  //移动警务名称
    public String time;      //查询时间
    public String status;    //查询状态
    public int sessionId;    //报告id
}
