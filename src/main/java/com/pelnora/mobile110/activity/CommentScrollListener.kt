/*
 * Calls CommentListActivity.loadMore when a scroll of the comment list comes to rest (state 0,
 * idle) with the list at its bottom.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.RecyclerViewUtil

class CommentScrollListener(private val activity: CommentListActivity) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Checking only at rest fires once per stop at the bottom, not on every scroll step while
        // moving.
        if (newState == 0
                && RecyclerViewUtil.isScrolledToBottom(activity.findViewById<RecyclerView>(ViewIds.commentList))) {
            CommentListActivity.loadMore(activity)
        }
    }
}
