package com.pp.sdk.downloader.tag;

/**
 * 下载资源类型
 */
public interface RPPDResTypeTag {
	/** 软件 */
	public static final int D_RES_TYPE_SOFT = 0;
	/** 游戏 */
	public static final int D_RES_TYPE_GAME = 1;
	/** 数据包游戏, 下载的是zip, 解压后安装其中的apk */
	public static final int D_RES_TYPE_ZIP = 2;
	/** 增量更新 */
	public static final int D_RES_TYPE_PATCH = 8;
}
