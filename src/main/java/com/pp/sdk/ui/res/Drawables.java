package com.pp.sdk.ui.res;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.pp.sdk.util.DisplayUtils;

/**
 * SDK界面的背景和图形, 每次新建, 不共用状态
 */
public class Drawables {
	private static final int[] PRESSED = { android.R.attr.state_pressed };
	private static final int[] SELECTED = { android.R.attr.state_selected };
	private static final int[] DISABLED = { -android.R.attr.state_enabled };

	private static GradientDrawable rect(int fill, int stroke) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(DisplayUtils.dipToPx(3));
		d.setColor(fill);
		if (stroke != 0) {
			d.setStroke(DisplayUtils.dipToPx(1), stroke);
		}
		return d;
	}

	/** 列表中的操作按钮: 绿色描边, 按下变浅, 不可用时灰色 */
	public static Drawable buttonBackground() {
		StateListDrawable d = new StateListDrawable();
		d.addState(DISABLED, rect(Color.WHITE, Colors.DIVIDER));
		d.addState(PRESSED, rect(0xFFE8F5EB, Colors.BUTTON_TEXT));
		d.addState(new int[0], rect(Color.WHITE, Colors.BUTTON_TEXT));
		return d;
	}

	/** 列表条目: 按下变灰 */
	public static Drawable itemBackground() {
		StateListDrawable d = new StateListDrawable();
		d.addState(PRESSED, new ColorDrawable(0xFFF0F0F0));
		d.addState(new int[0], new ColorDrawable(Color.WHITE));
		return d;
	}

	public static Drawable cancelButtonBackground() {
		StateListDrawable d = new StateListDrawable();
		d.addState(PRESSED, rect(0xFFEEEEEE, Colors.DIVIDER));
		d.addState(new int[0], rect(Color.WHITE, Colors.DIVIDER));
		return d;
	}

	public static Drawable okButtonBackground() {
		StateListDrawable d = new StateListDrawable();
		d.addState(PRESSED, rect(0xFF238A3A, 0));
		d.addState(new int[0], rect(Colors.BUTTON_TEXT, 0));
		return d;
	}

	/** 复选框: 选中时绿色实心, 否则灰色方框 */
	public static Drawable checkbox() {
		StateListDrawable d = new StateListDrawable();
		d.addState(SELECTED, rect(Colors.BUTTON_TEXT, Colors.BUTTON_TEXT));
		d.addState(new int[0], rect(Color.WHITE, Colors.secondaryText));
		return d;
	}
}
