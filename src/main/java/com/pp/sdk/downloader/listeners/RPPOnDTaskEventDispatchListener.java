package com.pp.sdk.downloader.listeners;

import android.os.Bundle;

/**
 * 事件监听接口
 */
public interface RPPOnDTaskEventDispatchListener {
	/**
	 * 事件通知
	 */
	public boolean onDTaskEventDispatch(int msg, Bundle data);

}
