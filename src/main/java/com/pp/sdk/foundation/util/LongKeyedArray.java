package com.pp.sdk.foundation.util;

import android.util.LongSparseArray;

/**
 * long为键的数组映射
 */
public class LongKeyedArray<E> extends LongSparseArray<E> {

	public LongKeyedArray() {
		super();
	}

	public LongKeyedArray(int initialCapacity) {
		super(initialCapacity);
	}
}
