/*
 * Plain holder of a coupon's id, its use status and its expiry time string.
 */
package com.pelnora.mobile110.entity.bean.common;

public class CouponBean {
    public int id;
    public int couponStatus;//1:使用 0:未使用
    public String couponExpireDayEndStr;//优惠券截止时间
}
