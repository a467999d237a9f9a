package com.pp.sdk.bean;

/**
 * 服务器下发的资源
 */
public class PPBaseRemoteResBean extends PPBaseBean {
	public int resId;
	public int resType;
	public String resName;
	/** 下载任务的唯一id */
	public long uniqueId;
	public String iconUrl;
}
