package com.pp.sdk.ui.res;

/**
 * SDK界面的颜色(界面都在代码里构建, 没有资源文件)
 */
public class Colors {
	/** 对话框背后的遮罩 */
	public static final int maskBackground = 0x99000000;
	public static final int titleText = 0xFF333333;
	public static final int contentText = 0xFF666666;
	public static final int secondaryText = 0xFF999999;
	public static final int okText = 0xFFFFFFFF;

	public static final int TEXT_PRIMARY = 0xFF333333;
	public static final int TEXT_SECONDARY = 0xFF999999;
	public static final int BUTTON_TEXT = 0xFF2BA245;
	public static final int DIVIDER = 0xFFE5E5E5;
}
