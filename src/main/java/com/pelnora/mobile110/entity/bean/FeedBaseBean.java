package com.pelnora.mobile110.entity.bean;

/**
 * One item of the discover feed; news_type picks its holder (set by DiscoverFeedCallback).
 */
public class FeedBaseBean {
    public int news_type;
}
