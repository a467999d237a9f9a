package com.pelnora.mobile110.entity.bean;

import java.io.Serializable;

/**
 * One item of the discover feed; news_type picks its holder (set by DiscoverFeedCallback).
 * Serializable: the recommend row hands its bean to HotSearchActivity as an extra.
 */
public class FeedBaseBean implements Serializable {
    public int news_type;
}
