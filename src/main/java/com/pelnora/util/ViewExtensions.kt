package com.pelnora.util

import android.view.View

/**
 * VISIBLE or GONE
 */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
