/*
 * Calls requestCarTrans again with the owner callback's index for each emitted value, ignoring the
 * value. CarTransLoadCallback subscribes it after a sign error.
 */
package com.pelnora.mobile110.activity

import com.pelnora.rx.RxSubscriber

class RetryCarTransSubscriber(private val owner: CarTransLoadCallback): RxSubscriber<String>() {
    override fun onNext(t: String?) {
        retry(t)
    }

    private fun retry(t: String?) {
        owner.activity.requestCarTrans(owner.index)
    }
}
