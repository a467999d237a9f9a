package com.pp.sdk.bean;

/**
 * 点击日志
 */
public class PPClickLog extends PPBaseBean {
	public String page;
	public String module;
	public String clickTarget;
	public String resType;
	public String resId;
	public String resName;
	public String packId;
	public String position;
	public String action;
	public String frameTrac;
	public String searchKeyword;
}
