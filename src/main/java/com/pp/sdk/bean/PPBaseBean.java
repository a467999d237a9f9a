package com.pp.sdk.bean;

/**
 * 所有列表数据的基类
 */
public class PPBaseBean {
	/** 列表条目类型, 0为普通条目, 1为表头 */
	public int listItemType;
	/** 条目在列表中的位置, -1表示未知 */
	public int listItemPostion = -1;
}
