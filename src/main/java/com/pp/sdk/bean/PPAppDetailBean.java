package com.pp.sdk.bean;

/**
 * 应用详情
 */
public class PPAppDetailBean extends PPAppBean {
	public String desc;
}
