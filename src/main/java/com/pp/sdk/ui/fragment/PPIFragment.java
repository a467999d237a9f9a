package com.pp.sdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pp.sdk.bean.PPBaseBean;

/**
 * 列表条目和视图看到的界面
 */
public interface PPIFragment {

	Context getHostContext();

	ViewEventHandler getViewEventHandler();

	ClickHandler getClickHandler();

	/** 条目所在的页面路径, 记入日志 */
	String getFrameTrac(PPBaseBean bean);

	CharSequence getCurrPageName();

	CharSequence getCurrModuleName();

	CharSequence getSearchKeyword();

	/** 视图上的点击: 参数带 key_dialog_id 时显示对应的对话框 */
	public interface ViewEventHandler {
		boolean onViewClick(View view, Bundle args);

		boolean onViewLongClick(View view, Bundle args);
	}

	/** 列表条目的点击 */
	public interface ClickHandler {
		void handleItemClick(View view, Bundle args);
	}
}
