package com.pelnora.mobile110.request;

/**
 * 数据状态监听
 * 
 */
public interface DataStatusListener {

	/**
	 * 数据状态更新
	 * 
	 * @param thread
	 * 
	 * @param status
	 *            请求的状态
	 * 
	 * @param errorCode
	 *            其他错误码
	 */
	void DataStatusChanged(RequestThread thread, int status, int errorCode);
}
