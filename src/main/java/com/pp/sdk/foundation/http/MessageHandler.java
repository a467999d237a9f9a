package com.pp.sdk.foundation.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个应用商店接口请求: 命令号和参数
 */
public class MessageHandler {
	/** 命令号, 如 73 应用详情, 74 相关推荐 */
	public int commandId;
	public final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void addParam(String name, Object value) {
		params.put(name, value);
	}
}
