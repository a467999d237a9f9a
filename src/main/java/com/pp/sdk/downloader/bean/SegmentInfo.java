package com.pp.sdk.downloader.bean;

/**
 * 下载片段
 */
public class SegmentInfo {
	public int id;
	/** 所属任务的uniqueId */
	public long taskId;
	public long startOffset;
	/** 片段大小, -1表示到文件末尾 */
	public long segmentSize;
	public long downloadedSize;
	public int state;
}
