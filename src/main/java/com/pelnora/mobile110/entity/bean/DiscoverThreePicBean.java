package com.pelnora.mobile110.entity.bean;

/**
 * Discover feed item of news_type 3.
 */
public class DiscoverThreePicBean extends DiscoverBaseBean {
}
