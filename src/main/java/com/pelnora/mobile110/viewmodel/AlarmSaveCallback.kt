package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.util.AppLogger

/**
 * The recording's URL is saved with the alarm; only logged.
 */
class AlarmSaveCallback(private val viewModel: HomeFragmentViewModel) : RequestCallback<LWBean<Any>> {
    override fun onSuccess(result: LWBean<Any>) {
        AppLogger.logInfo("alarm", "save file error=" + result.error + " id=" + viewModel.mCallPoliceId)
    }

    override fun onFail(e: Throwable?) {
    }
}
