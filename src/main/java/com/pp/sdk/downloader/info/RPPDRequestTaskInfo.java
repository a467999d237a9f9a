/*
 * Carries a query's source type, state type and the callback to report to, all set by the
 * constructor.
 */
package com.pp.sdk.downloader.info;

import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;

public class RPPDRequestTaskInfo {
	public int sourceType;
	public int stateType;
	public RPPDTaskInfoManager.OnDRequestCallback callback;
	
	public RPPDRequestTaskInfo(int querySource, int state, RPPDTaskInfoManager.OnDRequestCallback cb) {
		sourceType = querySource;
		stateType = state;
		callback = cb;
	}
}
