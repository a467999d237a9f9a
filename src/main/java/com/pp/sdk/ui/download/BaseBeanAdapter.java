/*
 * Backs a list with an adapter-owned bean list and builds each row view by the bean's own
 * listItemType. setItems copies the new beans in, marks the shared ListDataState and invalidates
 * the list; getView first stamps the row's list position into the bean, then dispatches to a
 * per-type factory. Subclasses must build type 0 rows; types 1 to 3 and any others return null
 * unless overridden, and a null view makes getView throw.
 */
package com.pp.sdk.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.ui.fragment.ListDataState;
import com.pp.sdk.ui.fragment.PPIFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBeanAdapter extends BaseAdapter {

	final protected Context context;
	final protected List<PPBaseBean> items;
	protected boolean needsRefresh=false;
	final protected ListDataState dataState;
	final protected PPIFragment fragment;

	/** 根据listPosition绑定item */
	protected void bindItemPosition(int position) {
		PPBaseBean baseBean = items.get(position);
		// Subclasses that shift positions override getListPosition, so the bean records the row's
		// real place in the list.
		baseBean.listItemPostion = getListPosition(position);
	}

	/** 真实的Item List位置,供子类覆写 */
	protected int getListPosition(int position) {
		return position;
	}

	/**
	 * Returns the adapter's own list, so changes made through it skip notifyDataSetInvalidated.
	 */
	public List<? extends PPBaseBean> getItems() {
		return items;
	}

	public BaseBeanAdapter(PPIFragment ppFragment,
			ListDataState dataState) {
		this.dataState = dataState;
		this.fragment = ppFragment;
		this.context = ppFragment.getHostContext();
		this.items = new ArrayList<PPBaseBean>(20);
	}
	
	// 需要刷新Item
	public void setNeedsRefresh(boolean need) {
		needsRefresh=need;
	}
	
	public void setItems(List<? extends PPBaseBean> items,boolean autoRefresh) {
		updateItems(items, null, autoRefresh);
	}

	private void updateItems(List<? extends PPBaseBean> items,
							   List<Integer> removedIds, boolean autoRefresh) {
		// State 1, the autoRefresh flag and the removed ids (always null when called from
		// setItems) are recorded before the items are swapped.
		dataState.state = 1;
		dataState.autoRefresh = autoRefresh;
		dataState.setRemovedIds(removedIds);
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		// With hideItems set the list reports no rows while keeping the beans.
		return dataState.hideItems?0:items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		PPBaseBean item = items.get(position);
		return item.listItemType;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// Bound before the factory runs, so the factory already sees the bean's listItemPostion.
		bindItemPosition(position);
		View itemView = null;
		switch (type) {
		case 0:
			itemView = createTypeZeroView(position, convertView, parent);
			break;
		case 1:
			itemView = createTypeOneView(position, convertView, parent);
			break;
		case 2:
			itemView = createTypeTwoView(position, convertView, parent);
			break;
		case 3:
			itemView = createTypeThreeView(position, convertView, parent);
			break;
		default:
			itemView = createOtherTypeView(type, position, convertView, parent);
			break;
		}
		// For example a bean with listItemType 2 in a subclass that does not override
		// createTypeTwoView ends here, with that class, position and type in the message.
		if (itemView == null) {
			throw new NullPointerException("item view is null! calsss:"
					+ getClass().getName() + ",position:" + position
					+ ", itemType=" + type);
		}
		return itemView;
	}

	/** 子类必须实现 */
	abstract protected View createTypeZeroView(int position, View convertView,
			ViewGroup parent);

	protected View createTypeOneView(int position, View convertView,
			ViewGroup parent) {
		return null;
	}

	protected View createTypeTwoView(int position, View convertView,
			ViewGroup parent) {
		return null;
	}

	protected View createTypeThreeView(int position, View convertView,
			ViewGroup parent) {
		return null;
	}

	/** 其他类型Item的视图 */
	protected View createOtherTypeView(int itemType, int position,
			View convertView, ViewGroup parent) {
		return null;
	}
}
