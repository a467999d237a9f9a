/*
 * Handles the bind-car reply for one sid. If the reply is not ready, it calls bindCar again with
 * the same sid after one second. If data came back, it posts WZCXEvent in bind mode, opens
 * WZCXResultActivity for the car and finishes the activity. Otherwise it shows the error.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.activity.WZCXResultActivity
import com.pelnora.mobile110.entity.bean.BindCarResultBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.WZCXEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rx.Observable

class WZCXBindCallback(val viewModel: WZCXAddViewModel, private val sid: String) : RequestCallback<Any> {
    override fun onFail(e: Throwable?) {
        viewModel.loading.set(false)
    }

    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        handleBindResult(o as LWBean<BindCarResultBean>)
    }

    fun handleBindResult(lwBean: LWBean<BindCarResultBean>) {
        // loading is not cleared on this branch, so the busy state stays on through each retry
        // until one of the other branches ends it.
        if (lwBean.isNotReady) {
            Observable.just(sid).delay(1, TimeUnit.SECONDS).subscribe(WZCXBindRetrySubscriber(this))
        } else {
            if (lwBean.data != null) {
                if (viewModel.bind) {
                    EventBus.getDefault().post(WZCXEvent())
                }
                WZCXResultActivity.start(viewModel.context, lwBean.data.carId, viewModel.bind)
                viewModel.activity.finish()
                viewModel.loading.set(false)
            } else {
                lwBean.errorToast()
                viewModel.loading.set(false)
            }
        }
    }
}
