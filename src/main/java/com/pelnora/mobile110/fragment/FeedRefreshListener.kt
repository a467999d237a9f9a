package com.pelnora.mobile110.fragment

import android.support.v4.widget.SwipeRefreshLayout

import com.pelnora.mobile110.ViewIds

class FeedRefreshListener(private val owner: DiscoveryFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.view!!.findViewById<SwipeRefreshLayout>(ViewIds.feedRefresh).isRefreshing = true
        owner.setEnd(false)
        DiscoveryFeedFragment.refreshFeed(owner, true)
    }
}
