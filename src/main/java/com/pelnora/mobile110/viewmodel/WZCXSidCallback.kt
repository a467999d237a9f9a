/*
 * Handles the sid request that comes before binding a car. A sign error restarts the whole click
 * flow after one second through WZCXBindClickSubscriber. An error reply updates the lock state and
 * clears loading, and a sid from a good reply is passed to bindCar.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.SidBean
import java.util.concurrent.TimeUnit
import rx.Observable

class WZCXSidCallback(val viewModel: WZCXAddViewModel) : RequestCallback<Any> {
    override fun onFail(e: Throwable) {
        viewModel.loading.set(false)
    }

    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        handleSidResult(o as LWBean<SidBean>)
    }

    fun handleSidResult(lwBean: LWBean<SidBean>) {
        if (lwBean.isSignError) {
            //延迟一秒后重试
            Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(WZCXBindClickSubscriber(this))
        } else {
            if (lwBean.errorToast()) {
                // Error 900005 only sets locked. Error 900006 also sets userLocked and turns
                // enable off. Any other error only clears loading.
                if (lwBean.error == 900005) {
                    viewModel.locked.set(true)
                }
                if (lwBean.error == 900006) {
                    viewModel.locked.set(true)
                    viewModel.userLocked = true
                    viewModel.enable.set(false)
                }
                viewModel.loading.set(false)
            } else {
                lwBean.data?.let { viewModel.bindCar(it.sid) }
            }
        }
    }
}
