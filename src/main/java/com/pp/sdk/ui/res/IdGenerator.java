package com.pp.sdk.ui.res;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 代码构建的界面用的视图id, 与aapt生成的id(0x7f开头)不会重复
 */
public class IdGenerator {
	private static final AtomicInteger next = new AtomicInteger(1);

	public static int generate() {
		for (;;) {
			int result = next.get();
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF) {
				newValue = 1;
			}
			if (next.compareAndSet(result, newValue)) {
				return result;
			}
		}
	}
}
