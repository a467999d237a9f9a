package com.pelnora.mobile110.entity.bean;

/**
 * Discover feed video item (news_type 4).
 */
public class DiscoverVideoBean extends DiscoverBaseBean {
    public String video_duration;
}
