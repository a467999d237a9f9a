package com.pp.sdk.ajs.bean;

/**
 * 发给网页的消息: 方法号和数据
 */
public class PPAJsBaseBean {
	/** 4 为应用状态变化 */
	public int methodId;
	public Object data;
}
