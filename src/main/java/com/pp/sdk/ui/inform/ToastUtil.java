package com.pp.sdk.ui.inform;

import android.widget.Toast;

import com.pp.sdk.main.MainThreadHelper;

/**
 * 在主线程显示短提示
 */
public class ToastUtil {

	public static void show(final String text) {
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainThreadHelper.getAppContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
