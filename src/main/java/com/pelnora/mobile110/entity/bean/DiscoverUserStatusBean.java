package com.pelnora.mobile110.entity.bean;

/**
 * The user's discover counters; coupon 1 shows the coupon entry.
 */
public class DiscoverUserStatusBean {
    public int comment_count;
    public int like_count;
    public int coupon;

    public boolean showCoupon() {
        return coupon == 1;
    }
}
