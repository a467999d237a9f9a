package com.pp.sdk.util;

import android.content.res.Resources;

/**
 * 尺寸换算, 按系统屏幕密度
 */
public class DisplayUtils {

	public static int dipToPx(float dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int spToPx(float sp) {
		return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
