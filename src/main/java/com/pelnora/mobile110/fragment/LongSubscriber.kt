package com.pelnora.mobile110.fragment

import com.pelnora.rx.RxSubscriber

class LongSubscriber(private val owner: ActivityBannerClickListener) : RxSubscriber<Long?>() {
    /**
     * Every emitted value, null included, triggers a refresh; the value itself is ignored.
     */
    override fun onNext(value: Long?) {
        owner.fragment.refresh()
    }
}
