package com.pp.sdk.foundation.bitmap.core;

import com.pp.sdk.foundation.bitmap.BitmapLoadTask;

/**
 * 加载出的图片对应的任务, 由图片上的Drawable持有, 用来判断视图当前绑定的任务
 */
public interface TaskCallback {

	BitmapLoadTask getTask();
}
