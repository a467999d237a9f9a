/*
 * Saves the front-side capture as a JPEG in run and keeps its path on the activity. Then, in
 * finish, it resets the screen for the back side.
 */
package com.pelnora.mobile110.activity

import com.common.task.EventTask
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ImageUtils
import com.pelnora.util.ViewUtils

internal class IdCardFrontSaveTask(val owner: IdCardConfirmClick) : EventTask<Any, Any>() {

    override fun run(data: Any?): Any? {
        owner.activity.frontImagePath = ImageUtils.saveBitmapAsJpg(owner.activity.capturedBitmap)
        return null
    }

    override fun finish(data: Any?) {
        ViewUtils.setVisible(owner.activity.findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), false)
        // Clearing front makes the next confirm run IdCardBackSaveTask. Clearing taked and
        // restarting the preview bring back the live camera for the second photo.
        owner.activity.viewModel.front.set(false)
        owner.activity.viewModel.taked.set(false)
        owner.activity.cameraHelper.restartPreview()
    }
}
