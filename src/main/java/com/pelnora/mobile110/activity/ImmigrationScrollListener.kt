/*
 * Fades in the immigration header's background and title as the list scrolls, setting both alphas
 * to the scroll offset divided by scrollRange.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.RecyclerViewUtil

class ImmigrationScrollListener(private val activity: ImmigrationActivity, private val scrollRange: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // For example, an offset of 150 with a scrollRange of 300 gives 0.5. Past the range the
        // value exceeds 1, and a scrollRange of 0 gives Infinity or NaN.
        val alpha = RecyclerViewUtil.getScrollOffset(recyclerView) * 1f / scrollRange
        activity.findViewById<View>(ViewIds.headerBackground).alpha = alpha
        activity.findViewById<TextView>(ViewIds.headerTitle).alpha = alpha
    }
}
