package com.pelnora.mobile110.entity.bean.common;

/**
 * Most fields are wrapper types, so each may be null and must be checked before unboxing.
 */
public class MoveCarRecordBean {
    public String address;/** 地址信息 */
    public String plateNo;/** 车牌号 */
    public String message;/** 车主设置留言 */
    public String caller;/** 来电电话 */
    public String images;/** 车的一张照片URL */
    public String carType;/** 车辆类型 */
    public Byte callTimes;/** 第几次呼叫（首次和再次） */
    public Double longitude;/** 经度 */
    public Double latitude;/** 纬度 */
    public Short source;/**'来源，0为微信，1为APP', */
    public Integer userId;/** 车主微信号 */
    public Integer calleeUserId;/** 挪车人微信号 */
    public String calleeAvatar;/** 挪车人头像 */
    public String gmtCreate;
    public String gmtModified;
    public String gmtDoubleCall;//二次呼叫时间
    public String gmtCancel;
    public String gmtCallSuccess;
    public Byte doubleCallTimes;/** 再次呼叫次数 */
    public Integer shiftId;/** 呼叫id */
    public Integer shiftStatus;/**<li>-1：取消呼叫
     * <li>0：未通知
     * <li>1：已通知
     * <li>2：已取电话
     * <li>3：已确认挪车
     * <li>4：已经挪车
     * <li>5：保险通知
     * <li>6：车主取消二次呼叫
     * <li>7：车主取消二次呼叫
     * <li>8: 二次呼叫已通知
     */
    public Long countDownMillisecond; //倒计时剩余时间 milliseconds
    public Integer doubleCallDuration;//二次呼叫时间间隔
    /**
     * Private, so it is read only through doubleCallEnable(); anything but 1, including the
     * default 0, disables it.
     */
    private int doubleCallEnable;// 手机版查询挪车记录接口,二次呼叫是否可用,0×不可用 1×可用

    public boolean doubleCallEnable() {
        return doubleCallEnable == 1;
    }

    @Override
    public String toString() {
        return "shiftStatus:" + shiftStatus + " callTimes:" + callTimes + " shiftId:" + shiftId + " countDownMillisecond:" + countDownMillisecond;
    }
}
