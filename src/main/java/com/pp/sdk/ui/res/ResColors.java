package com.pp.sdk.ui.res;

/**
 * 状态文字的颜色
 */
public class ResColors {
	public static final int COLOR_GRAY = 0xFF999999;
	public static final int COLOR_BLUE = 0xFF2E8AE6;
}
