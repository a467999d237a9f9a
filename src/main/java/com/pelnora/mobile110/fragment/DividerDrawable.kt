/*
 * Solid-color drawable reporting a fixed one-pixel intrinsic height, so it draws as a thin divider
 * line.
 */
package com.pelnora.mobile110.fragment

import android.graphics.drawable.ColorDrawable

/**
 * 模拟分隔线
 */
class DividerDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int {
        return 1
    }
}
