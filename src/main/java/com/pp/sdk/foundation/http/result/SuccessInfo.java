package com.pp.sdk.foundation.http.result;

/**
 * 请求成功的结果, data为解析出的数据
 */
public class SuccessInfo {
	public Object data;
}
