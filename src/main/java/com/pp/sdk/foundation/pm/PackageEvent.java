package com.pp.sdk.foundation.pm;

/**
 * 包变化事件
 */
public class PackageEvent {
	/** 安装 */
	public static final int ACTION_INSTALLED = 1;
	/** 卸载 */
	public static final int ACTION_REMOVED = 2;
	/** 覆盖安装 */
	public static final int ACTION_REPLACED = 3;
	/** 包管理任务的状态变化, 任务见 stats */
	public static final int ACTION_TASK_CHANGED = 4;

	public final int action;
	public final String packageName;
	/** 任务状态变化时的任务 */
	public final PackageStats stats;

	public PackageEvent(int action, String packageName, PackageStats stats) {
		this.action = action;
		this.packageName = packageName;
		this.stats = stats;
	}
}
