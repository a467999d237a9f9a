package com.pp.sdk.data.model;

/**
 * 带标题的一页列表数据
 */
public class ListPageData<T> extends PageData<T> {
	public String title;
}
