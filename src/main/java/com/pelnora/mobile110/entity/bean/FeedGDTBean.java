package com.pelnora.mobile110.entity.bean;

/**
 * An ad slot of the discover feed (news_type 6 and 7).
 */
public class FeedGDTBean extends FeedBaseBean {
    public String ads_id;
}
