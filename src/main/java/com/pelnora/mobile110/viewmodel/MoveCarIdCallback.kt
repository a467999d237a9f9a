/*
 * Handles the move-car request reply. On a sign error, it repeats the request after one second
 * through MoveCarRetrySubscriber. Otherwise it hides loading, and a reply without error posts a
 * MoveCarIdEvent carrying the returned number.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.MoveCarIdEvent
import com.pelnora.util.AppLogger
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rx.Observable

class MoveCarIdCallback(val viewModel: MoveCarInfoViewModel) : RequestCallback<LWBean<Int>> {
    override fun onFail(e: Throwable) {
        AppLogger.logInfo("requestMoveCar", "onFail e=" + e.toString())
        viewModel.showLoading(false)
    }

    override fun onSuccess(o: LWBean<Int>?) {
        @Suppress("UNCHECKED_CAST")
        handleMoveCarResult(o as LWBean<Int>)
    }

    fun handleMoveCarResult(lwBean: LWBean<Int>) {
        AppLogger.logInfo("requestMoveCar", "lwBean=" + lwBean.toString())
        if (lwBean.isSignError) {
            //延迟一秒后重试
            Observable.just(viewModel.imgIds).delay(1, TimeUnit.SECONDS).subscribe(MoveCarRetrySubscriber(this))
            return
        }
        viewModel.showLoading(false)
        if (!lwBean.errorToast()) {
            EventBus.getDefault().post(MoveCarIdEvent(lwBean.data.toInt()))
        }
    }
}
