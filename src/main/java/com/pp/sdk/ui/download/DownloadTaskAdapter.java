/*
 * Backs the download manager list with one flat list in which section header rows sit among task
 * rows. Each rebuild sorts with TaskComparator, which puts unfinished tasks first and newest
 * first. It then inserts a "downloading" header before unfinished tasks and a "completed" header
 * before finished ones. Counts for each section are derived from the position of the second
 * header, a header whose section is empty is dropped, and the list is notified. Headers are
 * task-info objects with listItemType 1, drawn as view type 1 and not enabled. Checkbox state
 * lives in checkedMap, keyed by task unique id and handed to each row view.
 */
package com.pp.sdk.ui.download;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.foundation.util.LongKeyedArray;
import com.pp.sdk.ui.fragment.ListDataState;
import com.pp.sdk.ui.fragment.PPIFragment;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下载管理列表Adapter
 */
public class DownloadTaskAdapter extends BaseBeanAdapter {

	/** 下载中的任务数量,界面需要 */
	private int downloadingCount;
	/** 已完成的任务数量,界面需要 */
	private int completedCount;
	/** 是否编辑模式 */
	private boolean editMode;
	/** 全选标志 */
	private boolean selectAllFlag;
	private LongKeyedArray<Boolean> extraMap;
	/** 选择,多选框状态信息 */
	private LongKeyedArray<Boolean> checkedMap;
	
	/**
	 * 构造函数
	 * 
	 * @param fragment
	 * @param listener
	 */
	public DownloadTaskAdapter(PPIFragment fragment, ListDataState listener) {
		super(fragment, listener);
		setNeedsRefresh(true);
		extraMap = new LongKeyedArray<Boolean>();
		// Keyed by task unique id, and the same map object is passed to every row view, so
		// checkbox state follows the task across view recycling and re-sorting.
		checkedMap = new LongKeyedArray<Boolean>();
	}
	
	/**
	 * 添加表头
	 * @param list
	 * @param position 条目位置
	 * @param isCompleteHead 是否为已下载表头
	 */
	private void addSectionHeader(List<PPBaseBean> list, int position, boolean isCompleteHead) {
		// Headers are ordinary task-info objects, so every row can be cast to RPPDTaskInfo. State
		// 4 marks the completed header and 2 the downloading one, while listItemType 1 sets them
		// apart from task rows (0).
		RPPDTaskInfo section = RPPDTaskInfo.createDTaskInfo();
		section.setState(isCompleteHead ? 4 : 2);
		section.listItemType = 1;
		list.add(position, section);
	}
	
	/**
	 * 添加下载中表头
	 * @param list List<PPBaseBean>
	 */
	private void addDownloadingHeader(List<PPBaseBean> list) {
		// Expects a sorted, non-empty list. A downloading header is inserted at 0 only when the
		// first row is an unfinished task. If a header is already first, nothing is added, because
		// sorting puts a header ahead of the tasks in its own group.
		PPBaseBean pp = list.get(0);
		// 第一条是任务并且不是已完成,加上"下载中"
		if (pp.listItemType == 0) {
			if (!((RPPDTaskInfo) pp).isCompleted()) {
				addSectionHeader(list, 0, false);
			}
		}
	}

	/**
	 * 添加已下载表头
	 * @param list List<PPBaseBean>
	 */
	private void addCompletedHeader(List<PPBaseBean> list) {
		// Runs after addDownloadingHeader. With a downloading header first, the completed header
		// goes before the first completed row found from index 1, unless that row is already a
		// header; nothing is added when there is no completed row. If a task is first it must be
		// completed, since an unfinished one would have received a header, so the completed header
		// goes at 0.
		PPBaseBean pp = list.get(0);
		// 如果第一条是表头,需要判断下后面实际数据情况
		if (pp.listItemType == 1) {
			if (!((RPPDTaskInfo) pp).isCompleted()) {
				// 第一条是"下载中"表头
				// 应该先找到第一条已完成的数据,然后插入表头
				for (int j = 1; j < list.size(); j++) {
					RPPDTaskInfo task = (RPPDTaskInfo) list.get(j);
					if (task.isCompleted()) {
						// 找到已完成的条目,如果已是"已完成"表头就不加,否则加上"已完成"
						if (task.listItemType != 1) {
							addSectionHeader(list, j, true);
						}
						break;
					}
				}
			}
		} else {
			addSectionHeader(list, 0, true);
		}
	}
	
	/**
	 * 更新下载中 和 已完成的数量
	 * @param list List<PPBaseBean>
	 */
	private void updateSectionCounts(List<PPBaseBean> list) {
		// 更新下载中 和 已完成的数量
		int index = findHeaderIndex(1, list);
		// findHeaderIndex(1, ...) gives the position of the second header, which exists only when
		// both sections exist. Example: [downloading header, t1, t2, completed header, c1] gives
		// index 3, downloadingCount 3 - 1 = 2 and completedCount 5 - 2 - 2 = 1.
		if (index >= 0) {
			downloadingCount = index - 1;
			completedCount = list.size() - downloadingCount - 2;
			// The later header is removed first, so index 0 still points at the leading header
			// when its own section turns out to be empty.
			if (completedCount == 0) {
				// 已完成中没有任务
				list.remove(index);
			}
			if (downloadingCount == 0) {
				list.remove(0);
			}
			notifyDataSetChanged();
		} else {
			// 不存在分类,可能没有任务,也可能都是下载中或已完成的任务
			if (list.isEmpty()) {
				// 没有任务,直接刷新界面即可
				notifyDataSetChanged();
			} else {
				// 不存在分类,第一条是下载中,或者已完成任务,设置任务数量即可
				RPPDTaskInfo task = (RPPDTaskInfo) list.get(0);
				// With a single header, every row after it belongs to one section. A count of 0
				// means only the header is left, so it is removed.
				if (task.isCompleted()) {
					completedCount = list.size() - 1;
					if (completedCount == 0) {
						list.remove(0);
					}
				} else {
					downloadingCount = list.size() - 1;
					if (downloadingCount == 0) {
						list.remove(0);
					}
				}
				notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Returns the list position of the index-th header, counting from 0, or -1 when there are
	 * fewer headers.
	 */
	public int findHeaderIndex(int index, List<PPBaseBean> list) {
		int size = list.size();
		int j = 0;
		for (int i = 0; i < size; i++) {
			if (getItemType(i, list) == 1) {
				if (j == index) {
					return i;
				}
				j++;
			}
		}
		return -1;
	}
	
	@Override
	protected View createTypeOneView(int position, View convertView, ViewGroup parent) {
		// Builds the header row once per recycled view: a white label above a one-pixel inset
		// divider. The label is stored as the tag, so later binds only change its text.
		if (convertView == null) {
			LinearLayout layout = new LinearLayout(parent.getContext());
			convertView = layout;
			layout.setMinimumHeight(DisplayUtils.dipToPx(37));
			layout.setOrientation(LinearLayout.VERTICAL);
			// label
			TextView label = new TextView(parent.getContext());
			label.setBackgroundResource(android.R.color.white);
			label.setTextColor(Colors.TEXT_PRIMARY);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_SECTION);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			label.setPadding(DisplayUtils.dipToPx(14), DisplayUtils.dipToPx(16), 0, DisplayUtils.dipToPx(8));
			layout.addView(label, labelParams);
			// divider
			View view = new View(parent.getContext());
			view.setBackgroundColor(Colors.DIVIDER);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			lineParams.setMargins(DisplayUtils.dipToPx(12), 0, DisplayUtils.dipToPx(12), 0);
			layout.addView(view, lineParams);
			// 缓存标题控件
			convertView.setTag(label);
		}
		String str = null ;
		// Only a header at position 0 that is not completed shows the downloading count; every
		// other header shows the completed count.
		if (position == 0 && !getTask(position).isCompleted()) {
			str = String .format("下载中(%1$d)", downloadingCount);
		} else {
			str = String .format("已完成(%1$d)", completedCount);
		}
		TextView label = (TextView) convertView.getTag();
		label.setText(str);
		return convertView;
	}
	
	/**
	 * 添加条目
	 * @param bean 条目内容
	 */
	public void addItem(PPBaseBean bean) {
		// Sorts the adapter's own list in place. A header already present is sorted to the front
		// of its group rather than added again.
		items.add(bean);
		rebuildSections(items);
	}

	public void rebuildSections(List<PPBaseBean> list) {
		// An empty list is left as is and nothing is notified.
		if (!list.isEmpty()) {
			// 排序,先下载中,按时间降序排列
			Collections.sort(list, new TaskComparator(this));
			addDownloadingHeader(list);
			addCompletedHeader(list);
			updateSectionCounts(list);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setItems(List<? extends PPBaseBean> list, boolean needsRefresh) {
		if (!list.isEmpty()) {
			// Sorting and header insertion run on a copy, so the caller's list is neither
			// reordered nor given header rows. Both counts are cleared first because
			// updateSectionCounts may set only one of them. An empty list is ignored and the
			// current rows stay.
			List<PPBaseBean> clone = new ArrayList<PPBaseBean>((List<PPBaseBean>) list);
			completedCount = 0 ;
			downloadingCount = 0;
			rebuildSections(clone);
			super.setItems(clone, needsRefresh);
		}
	}

	/**
	 * 设置是否编辑打开
	 * @param showCheckBox
	 * @param selectAllFlag
	 */
	public void setEditMode(boolean showCheckBox, boolean selectAllFlag) {
		editMode = showCheckBox;
		this.selectAllFlag = selectAllFlag;
		// Leaving edit mode writes false for every row, headers included; nothing is notified
		// here.
		if (!editMode) {
			// 退出编辑模式时清除所有选中状态
			for (int i = 0; i < getCount(); i++) {
				RPPDTaskInfo task = getTask(i);
				checkedMap.put(task.getUniqueId(), false);
			}
		}
	}

	/**
	 * 下载任务信息是否多选
	 * 
	 * @param task 下载任务信息
	 * @return 是否多选
	 */
	public boolean isChecked(RPPDTaskInfo task) {
		if (checkedMap == null) {
			return false ;
		}
		// A row with no entry in checkedMap counts as unchecked.
		Boolean value = checkedMap.get(task.getUniqueId());
		return value == null ? false : value ;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list consult isEnabled for each row, which turns header rows
		// off.
		return false ;
	}
	
	/**
	 * 获取多选的个数
	 * 
	 * @return Selected count
	 */
	public int getSelectedCount() {
		int result = 0;
		for (int i = 0; i < getCount(); i++) {
			RPPDTaskInfo info = getTask(i);
			// Only task rows are counted; headers are skipped even though selectAll also writes
			// entries for them.
			if (info.listItemType != 0) {
				continue;
			}
			if (isChecked(info)) {
				result ++;
			}
		}
		return result;
	}
	
	@Override
	protected int getListPosition(int position) {
		// Positions up to downloadingCount shift down by one, positions up to downloadingCount +
		// completedCount + 1 shift down by downloadingCount + 1, and later positions pass through
		// unchanged. Example with downloadingCount 2: positions 1 and 2 give 0 and 1.
		if(position<=downloadingCount){
			position--;
		}
		else if(position<= (downloadingCount+completedCount+1) ){
			position = position - downloadingCount - 1;
		}
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two row kinds: task rows (listItemType 0) and section headers (1).
		return 2;
	}

	public int getItemType(int position, List<PPBaseBean> items) {
		return items.get(position).listItemType;
	}

	/**
	 * 移除任务
	 * 
	 * @param task 下载任务信息
	 */
	public void removeItem(PPBaseBean task) {
		items.remove(task);
		// No re-sort is needed after a removal. updateSectionCounts recomputes the counts, drops a
		// header left without tasks and notifies.
		updateSectionCounts(items);
	}
	
	
	/**
	 * 多条目选择,重新设置选中状态
	 * @param selected
	 * @param selectAllFlag
	 */
	public void selectAll(boolean selected, boolean selectAllFlag) {
		this.selectAllFlag = selectAllFlag;
		for (int i = 0; i < getCount(); i++) {
			RPPDTaskInfo task = getTask(i);
			// Writes the same value for every row, headers included, and the notify that follows
			// redraws the rows from the shared map.
			checkedMap.put(task.getUniqueId(), selected);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 通过索引获取下载任务信息
	 * 
	 * @param position 所在列表位置
	 * @return 下载任务信息
	 */
	public RPPDTaskInfo getTask(int position) {
		// Header rows are task-info objects too, so this cast holds for every row.
		return (RPPDTaskInfo) items.get(position);
	}

	/**
	 * 判断是否全部选中
	 * @return
	 */
	public boolean isAllChecked() {
		// Returns true when there are no task rows at all.
		for (int i = 0; i < getCount(); i++) {
			RPPDTaskInfo task = getTask(i);
			if (task.listItemType != 0) {
				continue ;
			}
			if (!isChecked(task)) {
				return false ;
			}
		}
		return true;
	}
	
	
	/**
	 * 获取选中的下载任务个数
	 * @return
	 */
	public int getCheckedDownloadCount() {
		int count = 0;
		for (int i = 0; i <getCount(); i++) {
			RPPDTaskInfo task = getTask(i);
			// Counts checked task rows and skips headers.
			if(task.listItemType !=0){
				continue ;
			}
			if (isChecked(task)) {
				count++;
			}
		}
		return count;
	}
	
	@Override
	protected View createTypeZeroView(int position, View convertView, ViewGroup parent) {
		DownloadItemView itemView = null;
		// A recycled view is reused as a DownloadItemView. Each bind resets fragment, bean,
		// position tag, edit mode and the shared checked map.
		if (convertView == null) {
			itemView = new DownloadItemView(parent.getContext());
		} else {
			itemView = (DownloadItemView) convertView;
		}
		itemView.setPPIFragment(fragment);
		itemView.bindBean((PPBaseBean) getTask(position));
		itemView.setTag(position);
		itemView.setEditMode(editMode, false);
		itemView.setCheckedMap(checkedMap);
		itemView.doNothing();
		return itemView;
	}

	/**
	 * 获取所有任务条目的资源ID
	 * @return
	 */
	public ArrayList<Integer> getDownloadingResIds() {
		int count = getCount();
		ArrayList<Integer> resIds = new ArrayList<Integer>();
		for (int i = 0; i < count; i++) {
			RPPDTaskInfo task = getTask(i);
			// Collects resource ids from the task rows of both sections, in list order, skipping
			// headers.
			if (task.listItemType == 0) {
				int resId = task.getResId();
				resIds.add(resId);
			}
		}
		return resIds;
	}
	
	@Override
	public Object getItem(int position) {
		return getTask(position);
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Header rows (view type 1) cannot be clicked.
		return getItemViewType(position) == 1 ? false : true;
	}
}
