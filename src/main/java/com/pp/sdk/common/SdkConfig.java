package com.pp.sdk.common;

/**
 * SDK的设置
 */
public class SdkConfig {
	/** -1表示SDK还没有初始化, 初始化后为0 */
	public static int mode = -1;
	/** 渠道号 */
	public static String channel = "";
	/**
	 * 应用商店服务器的地址(应用详情、相关推荐、日志和反馈), 以"/"结尾. 由接入方通过
	 * AppStoreManager.setServerUrl 或 manifest 的 meta-data "PP_SERVER_URL" 设置
	 */
	public static String serverUrl;
	/** 打开的功能模块 */
	public static int[] modules = {};
}
