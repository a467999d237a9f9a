package com.pelnora.mobile110.entity.bean;

/**
 * Discover feed item of news_type 1.
 */
public class DiscoverOnePicBean extends DiscoverBaseBean {
}
