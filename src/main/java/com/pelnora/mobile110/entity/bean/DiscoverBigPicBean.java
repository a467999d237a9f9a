package com.pelnora.mobile110.entity.bean;

/**
 * Discover feed item of news_type 5.
 */
public class DiscoverBigPicBean extends DiscoverBaseBean {
}
