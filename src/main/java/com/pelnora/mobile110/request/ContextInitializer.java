package com.pelnora.mobile110.request;

import android.content.Context;

/**
 * 初始化上下文和数据
 */
public interface ContextInitializer {

	/**
	 * initiate context
	 * 
	 * @param context
	 */
	void init(Context context);

	/**
	 * initiate context and other data
	 * 
	 * @param context
	 * @param data
	 */
	void initWith(Context context, Object data);

}
