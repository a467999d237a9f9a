/*
 * Background task that compresses the front photo and writes the new path back to the activity. It
 * then submits idcard, name and phone from the view model along with that path, and
 * FaceAppealUploadCallback handles the reply.
 */
package com.pelnora.mobile110.activity

import com.common.task.EventTask
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.util.ImageUtils

class FaceAppealUploadTask(val activity: FaceAppealActivity) : EventTask<Any, Any>() {

    override fun run(args: Any?): Any? {

        var imagePath = ImageUtils.compressImagePath(activity.mFrontFilePath)
        activity.mFrontFilePath = imagePath

        RequestManager.getInstance().submitRealName(
                activity.viewModel.idcard.get(),
                activity.viewModel.name.get(),
                activity.viewModel.phone.get(),
                activity.mFrontFilePath,
                FaceAppealUploadCallback(this))
        return null
    }


}
