/*
 * Shows a titled section of recommended apps, one TaskItemView row per bean, and hides itself when
 * it has nothing to show. setRelatedIds starts a load through RelatedAppsLoader with the view
 * itself as callback, and onDataLoaded rebuilds the rows via showData. Once
 * setItemDismissOnDownload(true) registers it as a task listener, adding a task hides the row with
 * that resId and deleting one restores it, with the whole section hidden once every row is hidden.
 * sendVisibleFeedback reports each on-screen business row's impression URL once, and release drops
 * the task registration.
 */
package com.pp.sdk.ui.download;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pp.sdk.bean.PPListAppBean;
import com.pp.sdk.data.model.ListPageData;
import com.pp.sdk.data.model.PageData;
import com.pp.sdk.data.stat.FeedbackSender;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.ui.fragment.PPIFragment;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.ui.res.Drawables;
import com.pp.sdk.util.DataCallback;
import com.pp.sdk.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RelatedAppsView extends LinearLayout implements android.view.View.OnClickListener,
		DataCallback<PageData<PPListAppBean>>, RPPOnDTaskListener {

	private TextView titleView;
	private LinearLayout appContainer;
	private LayoutInflater inflater;
	private PPIFragment ppFragment;
	private PageData<PPListAppBean> pageData;
	private boolean dismissOnDownload;
	/**
	 * Mirrors the rows in appContainer; showData clears both together so they stay in step.
	 */
	private ArrayList<TaskItemView> itemViews=new ArrayList<TaskItemView>();
	private String feedbackParam="";
	/**
	 * Scratch rectangle reused by isViewVisible to avoid allocating on each check.
	 */
	private Rect visibleRect=new Rect();
	/**
	 * Ids of the last request, compared by setRelatedIds to skip reloading the same set.
	 */
	private ArrayList<Integer> relatedIds=new ArrayList<Integer>();

	private View findItemView(int resId) {
		for (int i=0,n=appContainer.getChildCount();i<n;++i) {
			View child = appContainer.getChildAt(i);
			if (child instanceof TaskItemView) {
				// The tag is the bean set by addItem; the first row with a matching resId wins,
				// and null means no row matched.
				PPListAppBean appItem=(PPListAppBean)child.getTag();
				if (appItem.resId == resId) {
					return child;
				}
			}
		}
		return null;
	}

	private void addItem(final PPListAppBean appItem) {
		TaskItemView item = new TaskItemView(getContext());
		item.setBackgroundDrawable(Drawables.itemBackground());
		item.setPPIFragment(ppFragment);
		item.bindBean(appItem);
		// The bean in the tag is how findItemView and onDTaskAdded match rows to tasks by resId.
		item.setTag(appItem);
		item.setOnClickListener(this);
		item.setIsNeedActionFeedback(true);
		itemViews.add(item);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		appContainer.addView(item, params);
	}
	
	public RelatedAppsView(Context context,PPIFragment fragment) {
		super(context);

		inflater = LayoutInflater.from(context);
		ppFragment = fragment;
		initViews();
	}
	
	private boolean hasData(PageData<PPListAppBean> pageData) {
		return pageData != null && pageData.items != null
				&& !pageData.items.isEmpty();

	}

	public void release() {
		if (dismissOnDownload) {
			// Registration only happens while the flag is on, so otherwise there is nothing to
			// remove.
			RPPDTaskInfoManager.unregisterDTaskListener(0,this);
		}
	}
	
	private boolean isViewVisible(View view,Rect hostVisibleRect) {
		view.getGlobalVisibleRect(visibleRect);
		// E.g. with a host spanning 100 to 800, a view spanning 750 to 900 passes on its top, and
		// one spanning 50 to 150 passes on its bottom.
		if ((visibleRect.top > hostVisibleRect.top && visibleRect.top < hostVisibleRect.bottom)
				|| (visibleRect.bottom > visibleRect.top && visibleRect.bottom < hostVisibleRect.bottom) ) {
			return true;
		}
		return false;
	}
	
	public void sendVisibleFeedback(Rect visibleRect) {
		for (TaskItemView item : itemViews) {
			// Only business rows whose row-level flag is unset are checked; the bean's
			// isSendedVUrl flag, set after sending, stops repeat reports for the same bean.
			if (item.isBusinessItem() && !item.isVUrlSent()) {
				// 需要填充参数
				if (isViewVisible(item,visibleRect)) {
					PPListAppBean bean=(PPListAppBean)item.getBindBean();
					// The current feedbackParam is written onto the bean before its URL is sent
					// with it.
					bean.feedbackParameter = this.feedbackParam;
					if (!bean.isSendedVUrl) {
						FeedbackSender.getInstance().send(bean.vurl,
								bean.feedbackParameter);
						bean.isSendedVUrl=true;
					}
				}
			}
		}
	}

	@Override
	public void onDataLoaded(PageData<PPListAppBean> pageData) {
		// Null leaves the current rows untouched; only a ListPageData carries a title, other pages
		// fall back to the default one.
		if (pageData == null) return;
		if (pageData instanceof ListPageData) {
			ListPageData listData = (ListPageData) pageData;
			showData(listData.title, pageData);
		} else {
			showData("", pageData);
		}
	}
	
	public void showData(String title,PageData<PPListAppBean> pageData) {
		// Null or empty data only hides the section; the old rows and pageData stay in place.
		if (hasData(pageData)) {
			itemViews.clear();
			appContainer.removeAllViews();
			this.pageData=pageData;
			if (!TextUtils.isEmpty(title)) {
				// 传入的标题优先
				titleView.setText(title);
			} else {
				// Default title, meaning guess you like.
				titleView.setText("猜你喜欢");
			}
			List<PPListAppBean> itemList = this.pageData.items;
			if (itemList != null && !itemList.isEmpty()) {
				for (PPListAppBean appItem : itemList) {
					addItem(appItem);
				}
			}
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TaskItemView) {
			// Only app rows reach the fragment's click handler, with null as its second argument.
			ppFragment.getClickHandler().handleItemClick(v, null);
		}
	}

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int dtype) {
		boolean allItemDismiss=true;
		int resId=task.getResId();
		for (TaskItemView tiv : itemViews) {
			PPListAppBean appItem=(PPListAppBean)tiv.getTag();
			if (appItem.resId==resId) {
				tiv.setVisibility(View.GONE);
			}
			// Rows hidden earlier count too: with three rows, two already hidden and a task for
			// the third, the whole section goes; with no rows it is hidden as well.
			allItemDismiss&=tiv.getVisibility()==View.GONE;
		}
		if (allItemDismiss) {
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.VISIBLE);
		}
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		return false;
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task, int dtype) {
		// Restores the row for the deleted task and reopens the section, undoing what onDTaskAdded
		// hid.
		View view=findItemView(task.getResId());
		if (view!=null) {
			view.setVisibility(View.VISIBLE);
			this.setVisibility(View.VISIBLE);
		}
		return false;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo curTask) {
		return false;
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> curTask,
			List<RPPDTaskInfo> changeTask) {
		return false;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> curTask, int dtype) {
		// Same restoration for each deleted task; tasks without a row are ignored.
		for (RPPDTaskInfo dtask : curTask) {
			View view = findItemView(dtask.getResId());
			if (view != null) {
				view.setVisibility(View.VISIBLE);
				this.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}

	public void setFeedbackParam(String parameter) {
		this.feedbackParam=parameter;
	}
	
	private void initViews() {
		setOrientation(VERTICAL);

		// A 9dp grey strip separates this section from the content above it.
		View paddingView = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(9));
		paddingView.setBackgroundColor(0xFFF4F4F4);
		addView(paddingView, params);
		titleView = new TextView(getContext());
		titleView.setBackgroundResource(android.R.color.white);
		titleView.setTextColor(Colors.titleText);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Dimens.titleTextSize);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		titleView.setPadding(DisplayUtils.dipToPx(14), DisplayUtils.dipToPx(16), 0, DisplayUtils.dipToPx(8));
		titleView.setMinimumHeight(DisplayUtils.dipToPx(37));
		addView(titleView, params);

		View divider = new View(getContext());
		divider.setBackgroundColor(Colors.DIVIDER);
		// One pixel high with 12dp side margins.
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		params.setMargins(DisplayUtils.dipToPx(12), 0, DisplayUtils.dipToPx(12), 0);
		addView(divider, params);

		appContainer = new LinearLayout(getContext());
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		appContainer.setBaselineAligned(false);
		appContainer.setOrientation(LinearLayout.VERTICAL);
		addView(appContainer, params);
	}

	public void setItemDismissOnDownload(boolean dismissOnDownload) {
		// Acting only on a change keeps the view from being registered twice.
		if (this.dismissOnDownload!=dismissOnDownload) {
			this.dismissOnDownload=dismissOnDownload;
			if (this.dismissOnDownload) {
				RPPDTaskInfoManager.getInstance().registerDTaskListener(0, this);
			} else {
				RPPDTaskInfoManager.unregisterDTaskListener(0, this);
			}
		}
	}
	
	/**
	 * Order is ignored: [3,5] and [5,3] match, while lists of different length never do.
	 */
	private static boolean containsSameIds(ArrayList<Integer> ids1,ArrayList<Integer> ids2) {
		if (ids1.size() == ids2.size()) {
			for (Integer id : ids1) {
				if (!ids2.contains(id)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	public void setRelatedIds(ArrayList<Integer> relatedIds) {
		if (relatedIds!=null) {
			// Null is ignored, and unchanged ids cause no reload once a list is shown. Until then
			// an empty list loads the guess-you-like list.
			if (pageData == null || !containsSameIds(this.relatedIds, relatedIds)) {
				this.relatedIds.clear();
				this.relatedIds.addAll(relatedIds);
				// The view is its own callback, so results come back through onDataLoaded.
				loadRelatedApps(this);
			}
		}
	}
	
	private void loadRelatedApps(DataCallback<PageData<PPListAppBean>> listener) {
		// Ids go to the loader when present; otherwise it is called with only the feedback
		// parameter.
		if (!this.relatedIds.isEmpty()) {
			RelatedAppsLoader.getInstance()
					.load(feedbackParam,
							relatedIds,
							listener);
		} else {
			RelatedAppsLoader.getInstance().load(feedbackParam,
							listener);
		}
	}
}
