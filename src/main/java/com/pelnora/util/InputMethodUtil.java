package com.pelnora.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

//软键盘操作的工具类
public class InputMethodUtil{
	
	/**
     * 显示或隐藏软键盘
     */
    public static void showOrHideKeyboard(Context context, EditText editText, boolean bShow) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bShow) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
