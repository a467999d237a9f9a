package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * Discover feed item with recommended links (news_type 13).
 */
public class DiscoverCommonBean extends DiscoverBaseBean {
    public List<CommonItemBean> recommend;
}
