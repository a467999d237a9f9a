package com.pelnora.mobile110.fragment

import android.support.v7.widget.RecyclerView

import com.pelnora.mobile110.ViewIds
import com.pelnora.util.RecyclerViewUtil

class FeedScrollListener(private val owner: DiscoveryFeedFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && RecyclerViewUtil.isScrolledToBottom(owner.view!!.findViewById(ViewIds.feedRecycler))) {
            DiscoveryFeedFragment.refreshFeed(owner, false)
        }
    }
}
