package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.event.CancelMoveCarEvent
import org.greenrobot.eventbus.EventBus

/**
 * The reason is stored: the move-car screen starts over and this screen closes.
 */
class CancelMoveCarCallback(private val viewModel: CancelMoveCarViewModel) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        viewModel.loading.set(false)
        EventBus.getDefault().post(CancelMoveCarEvent())
        viewModel.activity.finish()
    }

    override fun onFail(e: Throwable) {
        viewModel.loading.set(false)
    }
}
