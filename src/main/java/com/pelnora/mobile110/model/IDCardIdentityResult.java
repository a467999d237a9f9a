package com.pelnora.mobile110.model;

import java.io.Serializable;

/**
 * Plain holder; sex and result use the integer codes noted per field.
 */
public class IDCardIdentityResult implements Serializable {
    public String address; // 存放用户身份证住址
    public String birth; // 用户生日
    public int sex; // 0:代表女 1:代表男
    public String card_id; // 身份证号
    public String name; // 身份证名
    public int result; // 校验结果，1正常，0异常
    public String sid;
    public long requestTime; // 请求时间
}
