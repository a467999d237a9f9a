package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.util.AppLogger

/**
 * The alarm is cancelled; the id stays, for the recording's save that may answer after it.
 */
class AlarmCancelCallback(private val viewModel: HomeFragmentViewModel) : RequestCallback<LWBean<Any>> {
    override fun onSuccess(result: LWBean<Any>) {
        AppLogger.logInfo("alarm", "cancel error=" + result.error)
    }

    override fun onFail(e: Throwable?) {
    }
}
