package com.pp.sdk.data.model;

import java.util.List;

/**
 * 一页列表数据
 */
public class PageData<T> {
	public List<T> items;
}
