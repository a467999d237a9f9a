/*
 * Moves the bottom layout with the keyboard by comparing heights. A shrink of more than 200 shows
 * the cursor and offsets the layout by 70 dp, a growth of more than 200 resets it, and smaller
 * changes are ignored.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.widget.ResizeLayout;
import com.pelnora.util.ScreenUtil;

class CarStatusResizeListener implements ResizeLayout.OnResizeListener {

	private final CarStatusActivity activity;
	
	CarStatusResizeListener(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
		if (h > oldh + 200) { // 键盘隐藏了
			activity.bottomLayout.setTranslationY(0);
			activity.inputEdit.setCursorVisible(false);
		} else if (oldh > h + 200) {
			activity.inputEdit.setCursorVisible(true);
			activity.bottomLayout.setTranslationY(ScreenUtil.dpToPx(70));
		}

	}
}
