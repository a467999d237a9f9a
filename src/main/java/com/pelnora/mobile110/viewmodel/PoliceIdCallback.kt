package com.pelnora.mobile110.viewmodel

import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.AlarmBean
import com.pelnora.mobile110.entity.bean.common.LWBean

/**
 * Keeps the alarm id the server hands out (the cancel and save-file requests carry it) and starts
 * the alarm's recording.
 */
class PoliceIdCallback(private val viewModel: HomeFragmentViewModel) : RequestCallback<LWBean<AlarmBean>> {
    override fun onSuccess(result: LWBean<AlarmBean>) {
        if (result.error == 0 && result.data != null) {
            viewModel.mCallPoliceId = result.data.callPoliceId
            viewModel.startRecord()
            viewModel.startRecording()
        }
    }

    override fun onFail(e: Throwable?) {
    }
}
