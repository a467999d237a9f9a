package com.pp.sdk.ui.download;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.ui.fragment.ContentFragment;
import com.pp.sdk.ui.fragment.ListDataState;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.util.DisplayUtils;

import java.util.List;

/**
 * 下载管理: 下载中和已完成两段的任务列表, 随任务的增加、完成和删除刷新
 */
public class DefaultFragment extends ContentFragment implements RPPOnDTaskListener,
		RPPDTaskInfoManager.OnDRequestCallback {
	private ListView listView;
	private TextView emptyView;
	private DownloadTaskAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getActivity());
		title.setText("下载管理");
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Colors.TEXT_PRIMARY);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.titleTextSize);
		root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(48)));

		emptyView = new TextView(getActivity());
		emptyView.setText("暂无下载任务");
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextColor(Colors.TEXT_SECONDARY);
		root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		listView = new ListView(getActivity());
		listView.setDivider(null);
		listView.setEmptyView(emptyView);
		adapter = new DownloadTaskAdapter(this, new ListDataState());
		listView.setAdapter(adapter);
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		RPPDTaskInfoManager.getInstance().registerDTaskListener(0, this);
		RPPDTaskInfoManager.getInstance().requestDTaskInfoList(0, 1, this);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RPPDTaskInfoManager.unregisterDTaskListener(0, this);
	}

	public ListView getListView() {
		return listView;
	}

	@Override
	public CharSequence getCurrPageName() {
		return "down_manager";
	}

	@Override
	public boolean onDTaskInfoListFetched(int sourceType, int stateType, List<RPPDTaskInfo> list) {
		if (adapter != null) {
			adapter.setItems(list, true);
		}
		return true;
	}

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int stateType) {
		RPPDTaskInfo cached = RPPDTaskInfoManager.getInstance().getDTaskInfoByUniqueId(task.getUniqueId());
		if (cached != null && !cached.isNoNeedShowToList()) {
			// 重新下载的任务换成新的任务信息
			adapter.getItems().remove(cached);
			adapter.addItem(cached);
		}
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		// 移到已完成一段
		adapter.rebuildSections(adapter.items);
		return false;
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task, int deleteReason) {
		adapter.removeItem(task);
		return false;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo task) {
		return false;
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed) {
		for (RPPDTaskInfo task : added) {
			onDTaskAdded(task, 3);
		}
		return false;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> tasks, int deleteReason) {
		for (RPPDTaskInfo task : tasks) {
			adapter.removeItem(task);
		}
		return false;
	}
}
