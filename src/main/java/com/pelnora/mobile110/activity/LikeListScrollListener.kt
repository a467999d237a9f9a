/*
 * Calls LikeListActivity.refreshList when scrolling stops with the comment list at its bottom.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.RecyclerViewUtil

class LikeListScrollListener(val activity: LikeListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Checked only on the idle state, so each settle at the bottom makes one call; the list
        // checked is found by id, not taken from the argument.
        if (RecyclerView.SCROLL_STATE_IDLE == newState && RecyclerViewUtil.isScrolledToBottom(activity.findViewById<RecyclerView>(ViewIds.commentList))) {
            LikeListActivity.refreshList(activity)
        }
    }
}
