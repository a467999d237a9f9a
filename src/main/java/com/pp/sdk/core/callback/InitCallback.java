package com.pp.sdk.core.callback;

import com.pp.sdk.foundation.unpack.UnpackManager;

/**
 * 包监听启动、本地应用读完后回调: 读入已解压数据包的记录
 */
public class InitCallback {

	public void onInitFinished() {
		UnpackManager.getInstance().loadCachedPaths();
	}
}
