package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.util.AppLogger

/**
 * The alarm is cancelled: the id is spent.
 */
class AlarmCancelCallback(private val viewModel: HomeFragmentViewModel) : RequestCallback<LWBean<Any>> {
    override fun onSuccess(result: LWBean<Any>) {
        AppLogger.logInfo("alarm", "cancel error=" + result.error)
        if (result.error == 0) {
            viewModel.mCallPoliceId = 0
        }
    }

    override fun onFail(e: Throwable?) {
    }
}
