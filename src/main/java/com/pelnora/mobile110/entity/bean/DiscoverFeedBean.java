package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * A page of the discover feed as DiscoverFeedCallback builds it.
 */
public class DiscoverFeedBean {
    public List<FeedBaseBean> beans;
    public String last_id;
}
