/*
 * Lays out one download-list row on a RelativeLayout: a 60dp icon at top left, an action button at
 * top right, the name beside the icon, a status line under the name and a recommendation line
 * under that. The recommendation text comes from the bound bean, which is cast to PPListAppBean.
 * It is shown only while the row has no task or its task is completed. refreshTaskInfo and
 * refreshBinding reapply this rule after the base class has updated the row.
 */
package com.pp.sdk.ui.download;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pp.sdk.bean.PPListAppBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.ui.res.Drawables;
import com.pp.sdk.ui.res.IdGenerator;
import com.pp.sdk.ui.widget.ProgressTextView;
import com.pp.sdk.util.DisplayUtils;

/**
 * 下载管理Item项
 */
public class TaskItemView extends AppItemView {

	/** 推荐理由 */
	protected TextView recommendView;
	
	public TaskItemView(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		Context context = getContext();
		// Container
		this.setMinimumHeight(DisplayUtils.dipToPx(92));
		this.setPadding(Dimens.PADDING, Dimens.PADDING, Dimens.PADDING, Dimens.PADDING);
		// Icon
		iconView = new View(context);
		// Name, status and recommendation lines are positioned relative to the icon and to each
		// other by id, so each id must be set before later rules refer to it.
		iconView.setId(IdGenerator.generate());

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPx(60), DisplayUtils.dipToPx(60));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layoutParams.rightMargin = Dimens.PADDING;
		this.addView(iconView, layoutParams);
		
		actionButton = new TextView(context);
		actionButton.setId(styleId);
		actionButton.setGravity(Gravity.CENTER);
		actionButton.setTextColor(Colors.BUTTON_TEXT);
		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_INFO);
		actionButton.setBackgroundDrawable(Drawables.buttonBackground());
		actionButton.setMinWidth(Dimens.BUTTON_MIN_WIDTH);
		
		layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPx(60), Dimens.BUTTON_HEIGHT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layoutParams.leftMargin = Dimens.PADDING;
		addView(actionButton, layoutParams);
		
		// Title
		nameView = new TextView(context);
		nameView.setId(IdGenerator.generate());
		nameView.setEllipsize(TruncateAt.END);
		nameView.setMaxLines(1);
		nameView.setTextColor(Colors.TEXT_PRIMARY);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_TITLE);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, this.iconView.getId());
		layoutParams.addRule(RelativeLayout.RIGHT_OF, this.iconView.getId());
		this.addView(nameView, layoutParams);
		
		// Status
		statusView = new TextView(context);
		statusView.setId(IdGenerator.generate());
		statusView.setEllipsize(TruncateAt.MIDDLE);
		statusView.setMaxLines(1);
		statusView.setTextColor(Colors.TEXT_SECONDARY);
		statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_INFO);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The status line is fixed at 15dp tall with small margins, so its text never changes the
		// row height.
		layoutParams.height = DisplayUtils.dipToPx(15);
		layoutParams.addRule(RelativeLayout.BELOW, this.nameView.getId());
		layoutParams.addRule(RelativeLayout.RIGHT_OF, this.iconView.getId());
		layoutParams.topMargin = Dimens.MARGIN_SMALL;
		layoutParams.bottomMargin = Dimens.MARGIN_SMALL;
		this.addView(statusView, layoutParams);
		
		sizeView = new TextView(context);
		// sizeView and progressView are created but not added to this layout here.
		progressView = new ProgressTextView(context);
		
		recommendView = new TextView(context);
		recommendView.setEllipsize(TruncateAt.END);
		recommendView.setMaxLines(1);
		recommendView.setTextColor(Colors.TEXT_SECONDARY);
		recommendView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_INFO);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// INVISIBLE, unlike GONE, keeps the line's space, so the row height does not change when a
		// recommendation appears.
		recommendView.setVisibility(android.view.View.INVISIBLE);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, this.iconView.getId());
		layoutParams.addRule(RelativeLayout.BELOW, this.statusView.getId());
		this.addView(recommendView, layoutParams);
	}

	protected void doNothing() {
		// Empty or null recommend text leaves the line invisible; otherwise the text is shown.
		recommendView.setVisibility(android.view.View.VISIBLE);
		recommendView
				.setVisibility(TextUtils.isEmpty(((PPListAppBean) bean).recommend) ? android.view.View.INVISIBLE
						: android.view.View.VISIBLE);
		recommendView.setText(((PPListAppBean) bean).recommend);
	}

	protected void hideRecommend() {
		recommendView.setVisibility(android.view.View.INVISIBLE);
	}

	public boolean isBusinessItem() {
		// Both checks cast bean to PPListAppBean, so a bean of that type must be bound.
		return ((PPListAppBean) bean).isBusinessApp();
	}
	
	public boolean isVUrlSent() {
		return ((PPListAppBean) bean).isSendedVUrl;
	}
	
	@Override
	protected void refreshTaskInfo(RPPDTaskInfo info) {
		super.refreshTaskInfo(info);
		// A null task or a completed one shows the recommendation; an unfinished download hides
		// it.
		if (info != null && !info.isCompleted()) {
			hideRecommend();
		} else {
			doNothing();
		}
	}
	
	@Override
	protected void refreshBinding() {
		// Runs after the base rebinding so the recommendation matches the new bean.
		super.refreshBinding();
		doNothing();
	}
}
