package com.pp.sdk.ui.fragment;

import java.util.List;

/**
 * 列表数据的状态
 */
public class ListDataState {
	/** 0没有数据, 1已加载 */
	public int state;
	/** 数据变化后是否自动刷新 */
	public boolean autoRefresh;
	/** 为true时列表显示为空, 数据保留 */
	public boolean hideItems;
	private List<Integer> removedIds;

	public void setRemovedIds(List<Integer> removedIds) {
		this.removedIds = removedIds;
	}
}
