package com.pp.sdk.downloader.tag;

/**
 * 下载错误码
 */
public interface RPPDErrTag {
	public static final int D_ERR_NONE = 0;
	/** 没有网络 */
	public static final int D_ERR_NO_NETWORK = 1;
	/** 仅wifi下载时处于2G/3G/4G网络 */
	public static final int D_ERR_2G3G = 2;
	/** 网络异常, 重试次数用完 */
	public static final int D_ERR_NETWORK = 3;
	/** 资源不存在(服务器返回404等) */
	public static final int D_ERR_RES_NOT_FOUND = 4;
	/** SD卡不可用 */
	public static final int D_ERR_SDCARD = 5;
	/** 存储空间不足 */
	public static final int D_ERR_NO_SPACE = 6;
	/** 临时文件丢失 */
	public static final int D_ERR_TMP_FILE_LOST = 7;
	/** 下载文件被劫持(不是合法apk) */
	public static final int D_ERR_HIJACK = 8;
}
