package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body of coupon/redeem.
 */
public class CouponBody {
    public String couponRedeemCode;
}
