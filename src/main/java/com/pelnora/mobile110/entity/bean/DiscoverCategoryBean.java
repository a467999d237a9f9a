package com.pelnora.mobile110.entity.bean;

/**
 * One tab of the discover feed.
 */
public class DiscoverCategoryBean {
    public int category_id;
    public String category_name;
}
