package com.pp.sdk.bean;

import android.text.format.Formatter;

import com.pp.sdk.main.MainThreadHelper;

/**
 * 列表中展示的应用
 */
public class PPAppBean extends PPBaseRemoteAppBean {
	/** 开始下载反馈地址 */
	public String curl;
	/** 下载完成反馈地址 */
	public String dfUrl;
	/** 安装反馈地址 */
	public String iurl;
	/** 曝光反馈地址 */
	public String vurl;
	public String feedbackParameter;
	public String sizeStr;
	public int dCount;

	/**
	 * 列表第二行的描述: 大小, 有下载量时加上下载量
	 */
	public CharSequence createShowContent() {
		if (sizeStr == null && size > 0) {
			sizeStr = Formatter.formatFileSize(MainThreadHelper.getAppContext(), size);
		}
		String content = sizeStr == null ? "" : sizeStr;
		if (dCount > 0) {
			content += "  " + dCount + "次下载";
		}
		return content;
	}
}
