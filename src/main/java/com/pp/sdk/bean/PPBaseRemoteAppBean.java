package com.pp.sdk.bean;

/**
 * 服务器下发的应用
 */
public class PPBaseRemoteAppBean extends PPBaseRemoteResBean {
	public String packageName;
	public int versionCode;
	public String versionName;
	/** 版本id */
	public int versionId;
	public String dUrl;
	public long size;
}
