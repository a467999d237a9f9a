/*
 * Links image upload to the move-car request: the uploaded URLs string goes straight to
 * requestMoveCar. On an upload error, it shows an "上传失败" toast and hides loading.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.mobile110.api.ResultCallback
import com.pelnora.util.AppLogger
import com.pelnora.util.ToastManager

class MoveCarUploadListener(private val viewModel: MoveCarInfoViewModel) : ResultCallback {
    override fun onSuccess(urls: String) {
        AppLogger.logInfo("qwer", urls.toString())
        viewModel.requestMoveCar(urls.toString())
    }

    override fun onError(errorStr: String) {
        AppLogger.logInfo("qwer", errorStr)
        ToastManager.getInstance().showToast("上传失败")
        viewModel.showLoading(false)
    }
}
