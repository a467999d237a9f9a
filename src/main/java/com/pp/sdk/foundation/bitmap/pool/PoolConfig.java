package com.pp.sdk.foundation.bitmap.pool;

/**
 * 图片加载的并发设置
 */
public class PoolConfig {
	/** 同时处理的图片数 */
	public static final int MAX_SLOTS = 4;
	/** 加载线程数 */
	public static final int THREADS = 3;
}
