package com.pelnora.mobile110.fragment

import com.pelnora.rx.RxSubscriber

internal class LongSubscriber(private val owner: ActivityBannerClickListener) : RxSubscriber<Long?>() {
    /**
     * Every emitted value, null included, removes the ad; the value itself is ignored.
     */
    override fun onNext(value: Long?) {
        owner.fragment.removeAd()
    }
}
