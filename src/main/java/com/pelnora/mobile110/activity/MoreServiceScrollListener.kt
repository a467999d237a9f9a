/*
 * Keeps the tab row and the service list in step. Scrolling selects the tab that matches the first
 * visible item, and a jump requested during a scroll is replayed once the list comes to rest.
 */
package com.pelnora.mobile110.activity

import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.ViewIds

class MoreServiceScrollListener(private val activity: MoreServiceActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.isPendingScroll) {
            // The flag is cleared before scrollTo, so the idle event from the replayed scroll does
            // not replay it again.
            activity.isPendingScroll = false
            activity.scrollTo(activity.pendingPosition)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.run {
            // Only a LinearLayoutManager works here; any other layout manager makes this cast
            // throw.
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // The tab index equals the item position; an empty list gives -1, getTabAt returns
            // null, and no tab is selected.
            activity.findViewById<TabLayout>(ViewIds.serviceTabLayout).getTabAt(firstVisiblePosition)?.run {
                select()
            }
        }
    }
}
