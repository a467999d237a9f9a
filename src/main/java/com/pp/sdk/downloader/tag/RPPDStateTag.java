package com.pp.sdk.downloader.tag;

/**
 * 下载任务状态
 */
public interface RPPDStateTag {
	/** 等待中 */
	public static final int D_STATE_WAITING = 1;
	/** 下载中 */
	public static final int D_STATE_DOWNLOADING = 2;
	/** 已暂停 */
	public static final int D_STATE_STOPPED = 3;
	/** 已完成 */
	public static final int D_STATE_COMPLETED = 4;
	/** 出错 */
	public static final int D_STATE_ERROR = 5;
	/** 已删除 */
	public static final int D_STATE_DELETED = 6;
}
