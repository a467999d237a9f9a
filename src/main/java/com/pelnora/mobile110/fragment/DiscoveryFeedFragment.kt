package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.location.BDLocation
import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.DiscoverBaseBean
import com.pelnora.mobile110.entity.bean.FeedBaseBean
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.mobile110.viewholder.CommonBottomViewHolder
import com.pelnora.mobile110.viewholder.CommonButtonViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryBigPicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryOnePicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryRecommendViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryThreePicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryVideoViewHolder
import com.pelnora.mobile110.viewholder.GDTSmallViewHolder
import com.pelnora.util.LocationHelper
import com.pelnora.util.LocationResult

class DiscoveryFeedFragment() : BaseLayoutFragment(), com.common.adapter.ItemClickListener {
    /**
     * The category goes in the arguments, so the fragment that the system makes again on a restore
     * (with the empty constructor) has it too.
     */
    constructor(categoryId: Int) : this() {
        arguments = Bundle().apply { putInt("category_id", categoryId) }
    }

    private val categoryId: Int
        get() = arguments!!.getInt("category_id")
    private var lastId: String? = null
    private var isEnd = false
    private val feedList: ArrayList<FeedBaseBean> = ArrayList()
    private val locationCallback = fun(_: LocationResult, _: BDLocation?) {}

    companion object {
        fun refreshFeed(owner: DiscoveryFeedFragment, refresh: Boolean) {
            owner.requestFeeds(refresh);
        }
    }

    private fun requestFeeds(refresh: Boolean) {
        if (!isEnd) {
            if (refresh) {
                lastId = null
            }

            val lastCity = LocationHelper.getInstance().lastLocation?.cityCode
            RequestManager.getInstance().getDiscoverFeed(categoryId, lastId, lastCity, FeedLoadCallback(this, refresh))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_discovery_feed, container, false)
    }

    override fun getViewHolderType(position: Int): Class<out com.common.adapter.ViewHolderBase<*>>? {
        return when(feedList[position].news_type) {
            0 -> CommonBottomViewHolder::class.java
            1 -> DiscoveryOnePicViewHolder::class.java
            3 -> DiscoveryThreePicViewHolder::class.java
            4 -> DiscoveryVideoViewHolder::class.java
            5 -> DiscoveryBigPicViewHolder::class.java
            6 -> GDTSmallViewHolder::class.java
            7 -> GDTSmallViewHolder::class.java
            8 -> CommonButtonViewHolder::class.java
            13 -> DiscoveryRecommendViewHolder::class.java
            else -> null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<RecyclerView>(ViewIds.feedRecycler).layoutManager = LinearLayoutManager(view!!.context)
        view!!.findViewById<RecyclerView>(ViewIds.feedRecycler).adapter = com.common.adapter.ListAdapter(feedList, this, activity)
        view!!.findViewById<RecyclerView>(ViewIds.feedRecycler).addOnScrollListener(FeedScrollListener(this))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.feedRefresh).setColorSchemeColors(ContextCompat.getColor(activity, R.color.green))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.feedRefresh).setOnRefreshListener(FeedRefreshListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestFeeds(true)
        registerLocation(true)
        startLocating()
    }

    override fun onDestroy() {
        super.onDestroy()
        registerLocation(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun recyclerViewItemOnClick(view: View?, position: Int) {
        val bean = feedList[position]
        if (bean.news_type != 13 && bean is DiscoverBaseBean) {
            WebUrlRouter.handleUrl(activity, bean.visit_url)
        }
    }

    fun getFeedList() = feedList

    fun setLastId(lastId: String?) {
        this.lastId = lastId
    }

    fun setEnd(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    fun registerLocation(add: Boolean) {
        if (add) {
            LocationHelper.getInstance().addListener(LocationCallbackAdapter(locationCallback))
        } else {
            LocationHelper.getInstance().removeListener(LocationCallbackAdapter(locationCallback))
        }
    }

    fun isEnd() = isEnd

    fun startLocating() {
        LocationHelper.getInstance().startLocating()
    }
}
