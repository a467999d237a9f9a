package com.pelnora.mobile110.fragment

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverFeedBean

class FeedLoadCallback(private val owner: DiscoveryFeedFragment, private val refresh: Boolean) : com.common.callback.ResultCallback<DiscoverFeedBean> {
    fun onFeedLoaded(result: DiscoverFeedBean) {
        owner.view!!.findViewById<SwipeRefreshLayout>(ViewIds.feedRefresh).isRefreshing = false
        // "END" marks the last page
        if (result.last_id == "END") {
            owner.setEnd(true)
        }

        if (!owner.isEnd() || owner.getFeedList().size > 0 || result.beans.size > 0) {
            if (refresh) {
                owner.getFeedList().clear()
            }

            owner.getFeedList().addAll(result.beans)
            owner.setLastId(result.last_id)
            owner.view!!.findViewById<RecyclerView>(ViewIds.feedRecycler).adapter!!.notifyDataSetChanged()
        }
    }

    override fun onSuccess(result: DiscoverFeedBean) {
        onFeedLoaded(result)
    }

    override fun onFail(e: Throwable?) {
        owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.feedRefresh)?.isRefreshing = false
    }
}
