package com.pp.sdk.foundation.bitmap;

/**
 * 正在处理的一个图片地址. 地址相同的任务共用一个, 依次处理
 */
class TaskSlot {
	final String key;

	TaskSlot(String key) {
		this.key = key;
	}
}
