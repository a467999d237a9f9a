package com.pp.sdk.ajs.bean;

/**
 * 网页上一个应用的状态
 */
public class PPAjsDataChangeBean {
	public int appId;
	public int versionId;
	/** 页面用的状态码: 2下载 4下载中 8暂停 16安装 32安装中 64打开 128更新 */
	public int targetState;
}
