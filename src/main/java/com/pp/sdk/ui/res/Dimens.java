package com.pp.sdk.ui.res;

import com.pp.sdk.util.DisplayUtils;

/**
 * SDK界面的尺寸(像素)
 */
public class Dimens {
	public static final int dialogPadding = DisplayUtils.dipToPx(16);
	public static final int dialogWidth = DisplayUtils.dipToPx(290);
	public static final float cornerRadius = DisplayUtils.dipToPx(4);
	public static final int titleTextSize = DisplayUtils.spToPx(17);
	public static final int contentTextSize = DisplayUtils.spToPx(15);
	public static final int buttonMinWidth = DisplayUtils.dipToPx(100);
	public static final int informButtonHeight = DisplayUtils.dipToPx(38);
	public static final int dialogButtonHeight = DisplayUtils.dipToPx(38);
	public static final int checkboxRowMarginTop = DisplayUtils.dipToPx(12);
	public static final int checkboxMarginRight = DisplayUtils.dipToPx(6);

	public static final int PADDING = DisplayUtils.dipToPx(12);
	public static final int MARGIN_SMALL = DisplayUtils.dipToPx(4);
	public static final int TEXT_SIZE_TITLE = DisplayUtils.spToPx(16);
	public static final int TEXT_SIZE_SECTION = DisplayUtils.spToPx(14);
	public static final int TEXT_SIZE_INFO = DisplayUtils.spToPx(12);
	public static final int BUTTON_MIN_WIDTH = DisplayUtils.dipToPx(60);
	public static final int BUTTON_HEIGHT = DisplayUtils.dipToPx(30);
}
