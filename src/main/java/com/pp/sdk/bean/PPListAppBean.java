package com.pp.sdk.bean;

/**
 * 推荐列表中的应用
 */
public class PPListAppBean extends PPAppBean {
	/** 推荐理由 */
	public String recommend;
	/** 曝光地址是否已发送 */
	public boolean isSendedVUrl;

	/** 商业推广的应用带有曝光地址 */
	public boolean isBusinessApp() {
		return vurl != null && vurl.length() > 0;
	}
}
