package com.pp.sdk.core.boot;

import com.pp.sdk.stat.report.ClickLogReporter;

/**
 * 离开SDK界面后执行: 发送攒下的点击日志
 */
public class SdkBootstrap {

	public static void start() {
		ClickLogReporter.flush();
	}
}
