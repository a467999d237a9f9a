package com.pp.sdk.foundation.http.result;

/**
 * 请求失败: 服务器返回的错误码和说明, 网络错误时错误码为-1
 */
public class FailureInfo {
	public int errorCode;
	public String message;

	public FailureInfo(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}
}
