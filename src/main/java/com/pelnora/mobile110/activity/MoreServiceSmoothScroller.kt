/*
 * A LinearSmoothScroller whose scrolls take three times the default duration.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView

class MoreServiceSmoothScroller(private val recyclerView: RecyclerView, context: Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForScrolling(dx: Int): Int {
        // For example, a base time of 100 ms becomes 300 ms.
        return (super.calculateTimeForScrolling(dx) * 3)
    }
}
