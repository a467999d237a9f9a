package com.pp.sdk.main;

import android.os.Bundle;
import android.view.View;

/**
 * 界面(ContentFragment)向所在Activity的请求
 */
public interface ActivityCallback {

	/** 显示id对应的对话框, 可在任意线程调用 */
	boolean postShowDialog(int id, Bundle args);

	void dismissDialogSafely(int id);

	void onViewAction(View view, Bundle args);

	boolean handleViewLongClick(View view, Bundle args);

	void startTargetActivity(Class<?> target, Bundle args);

	/** 网络变为可用时关掉移动网络提醒 */
	void showNetworkWarning();
}
