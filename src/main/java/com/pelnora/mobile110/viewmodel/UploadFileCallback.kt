package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback

/**
 * The uploaded recording's URL goes to the server with the alarm id.
 */
class UploadFileCallback(private val viewModel: HomeFragmentViewModel) : ResultCallback<String> {
    override fun onSuccess(result: String) {
        viewModel.alarmSaveFileUrl(result)
    }
}
