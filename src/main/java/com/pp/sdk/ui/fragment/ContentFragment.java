package com.pp.sdk.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.main.ActivityCallback;

/**
 * TheActivity中的界面. 视图的点击在这里分发: 带对话框id的交给Activity显示对话框
 */
public abstract class ContentFragment extends Fragment implements PPIFragment, PPIFragment.ViewEventHandler,
		PPIFragment.ClickHandler {

	@Override
	public Context getHostContext() {
		return getActivity();
	}

	@Override
	public ViewEventHandler getViewEventHandler() {
		return this;
	}

	@Override
	public ClickHandler getClickHandler() {
		return this;
	}

	protected ActivityCallback getActivityCallback() {
		return getActivity() instanceof ActivityCallback ? (ActivityCallback) getActivity() : null;
	}

	@Override
	public boolean onViewClick(View view, Bundle args) {
		ActivityCallback callback = getActivityCallback();
		if (callback == null || args == null) {
			return false;
		}
		if (args.containsKey("key_dialog_id")) {
			callback.postShowDialog(args.getInt("key_dialog_id"), args);
			return true;
		}
		callback.onViewAction(view, args);
		return true;
	}

	@Override
	public boolean onViewLongClick(View view, Bundle args) {
		ActivityCallback callback = getActivityCallback();
		return callback != null && callback.handleViewLongClick(view, args);
	}

	@Override
	public void handleItemClick(View view, Bundle args) {
	}

	@Override
	public String getFrameTrac(PPBaseBean bean) {
		return getCurrPageName() + "/" + getCurrModuleName();
	}

	@Override
	public CharSequence getCurrModuleName() {
		return "pp_sdk";
	}

	@Override
	public CharSequence getSearchKeyword() {
		return "";
	}

	/** 返回键: 默认关闭界面 */
	public void handleBackPressed(View view) {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean handleKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
