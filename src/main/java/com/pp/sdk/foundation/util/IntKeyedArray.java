package com.pp.sdk.foundation.util;

import android.util.SparseArray;

/**
 * int为键的数组映射
 */
public class IntKeyedArray<E> extends SparseArray<E> {

	public IntKeyedArray(int initialCapacity) {
		super(initialCapacity);
	}
}
