package com.pp.sdk.util;

/**
 * 异步数据的回调, 在主线程执行
 */
public interface DataCallback<T> {

	void onDataLoaded(T data);
}
