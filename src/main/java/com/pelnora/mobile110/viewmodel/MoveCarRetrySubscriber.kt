/*
 * Takes the delayed image id string from MoveCarIdCallback and calls requestMoveCar with it again.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.rx.RxSubscriber

class MoveCarRetrySubscriber(private val parent: MoveCarIdCallback) : RxSubscriber<Any>() {
    override fun onNext(t: Any) {
        retryRequestMoveCar(t as String)
    }

    fun retryRequestMoveCar(t: String) {
        parent.viewModel.requestMoveCar(t)
    }
}
