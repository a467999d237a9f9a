package com.pp.sdk.ui.download;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.foundation.util.LongKeyedArray;
import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.ui.res.Dimens;
import com.pp.sdk.ui.res.Drawables;
import com.pp.sdk.ui.res.IdGenerator;
import com.pp.sdk.util.DisplayUtils;

/**
 * 下载管理列表的条目: 绑定的是下载任务, 在状态下面显示进度条和百分比, 编辑模式下显示多选框
 */
public class DownloadItemView extends TaskItemView {
	private ImageView checkBox;
	private LongKeyedArray<Boolean> checkedMap;
	private boolean editMode;

	public DownloadItemView(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		super.initViews();
		Context context = getContext();
		sizeView.setId(IdGenerator.generate());
		sizeView.setTextColor(Colors.TEXT_SECONDARY);
		sizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.TEXT_SIZE_INFO);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.BELOW, actionButton.getId());
		params.topMargin = Dimens.MARGIN_SMALL;
		addView(sizeView, params);

		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(3));
		params.addRule(RelativeLayout.BELOW, statusView.getId());
		params.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
		params.topMargin = Dimens.MARGIN_SMALL;
		addView(progressView, params);
		progressView.setVisibility(View.GONE);

		checkBox = new ImageView(context);
		checkBox.setImageDrawable(Drawables.checkbox());
		checkBox.setVisibility(View.GONE);
		params = new RelativeLayout.LayoutParams(DisplayUtils.dipToPx(20), DisplayUtils.dipToPx(20));
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(checkBox, params);
	}

	private RPPDTaskInfo getTask() {
		return (RPPDTaskInfo) bean;
	}

	@Override
	protected String getBindPackageName() {
		return getTask().getPackageName();
	}

	@Override
	protected String getBindResName() {
		return getTask().getShowName();
	}

	@Override
	protected long getBindUniqueId() {
		return getTask().getUniqueId();
	}

	@Override
	protected int getBindResId() {
		return getTask().getResId();
	}

	@Override
	protected int getBindResType() {
		return getTask().getResType();
	}

	@Override
	protected int getBindVersionCode() {
		return getTask().getVersionCode();
	}

	@Override
	protected String getBindVersionName() {
		return getTask().getVersionName();
	}

	@Override
	protected void loadIcon() {
		imageLoader.loadImage(getTask().getIconUrl(), iconView, imageCache, null, null);
	}

	@Override
	protected RPPDTaskInfo buildDTaskInfo() {
		RPPDTaskInfo task = getTask();
		return com.pp.sdk.downloader.manager.RPPDTaskTools.createPPDTaskInfo(task.getUniqueId(), task.getOriginalURL(),
				task.getIconUrl(), task.getShowName(), task.getResType(), task.getResId(), task.getVersionName(),
				task.getVersionCode(), task.getPackageName());
	}

	/** 任务没有描述, 显示文件大小 */
	@Override
	protected void showDescription() {
		statusView.setTextColor(Colors.TEXT_SECONDARY);
		long size = getTask().getFileSize() > 0 ? getTask().getFileSize() : getTask().getDSize();
		statusView.setText(size > 0 ? Formatter.formatFileSize(getContext(), size) : "");
	}

	/** 任务没有推荐理由 */
	@Override
	protected void doNothing() {
		hideRecommend();
	}

	public void setEditMode(boolean editMode, boolean animate) {
		this.editMode = editMode;
		checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
		iconView.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
		refreshChecked();
	}

	public void setCheckedMap(LongKeyedArray<Boolean> checkedMap) {
		this.checkedMap = checkedMap;
		refreshChecked();
	}

	private void refreshChecked() {
		Boolean checked = checkedMap == null ? null : checkedMap.get(getBindUniqueId());
		checkBox.setSelected(editMode && checked != null && checked);
	}

	public TextView getStatusView() {
		return statusView;
	}
}
