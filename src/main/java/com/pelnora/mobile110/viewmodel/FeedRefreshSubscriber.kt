package com.pelnora.mobile110.viewmodel

import com.pelnora.rx.RxSubscriber

/**
 * Every tick of the three-minute timer reloads the feed for the city code taken at start.
 */
class FeedRefreshSubscriber(private val viewModel: HomeFragmentViewModel, private val cityCode: String?) : RxSubscriber<Long>() {
    override fun onNext(t: Long?) {
        viewModel.requestFeed(cityCode)
    }
}
