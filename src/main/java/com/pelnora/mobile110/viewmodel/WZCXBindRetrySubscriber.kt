/*
 * Takes the delayed sid from WZCXBindCallback and calls bindCar with it again on the same
 * WZCXAddViewModel.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.rx.RxSubscriber

class WZCXBindRetrySubscriber(private val parent: WZCXBindCallback) : RxSubscriber<Any>() {
    override fun onNext(t: Any) {
        retryBindCar(t as String)
    }

    fun retryBindCar(t: String) {
        parent.viewModel.bindCar(t)
    }
}
