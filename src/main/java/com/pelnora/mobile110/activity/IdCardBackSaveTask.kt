/*
 * Saves the captured back-side bitmap as a JPEG in run and stores the returned path on the
 * activity. Then, in finish, it starts the ID card upload.
 */
package com.pelnora.mobile110.activity

import com.common.task.EventTask
import com.pelnora.util.ImageUtils

internal class IdCardBackSaveTask(val owner: IdCardConfirmClick) : EventTask<Any, Any>() {
    override fun run(data: Any?): Any? {
        owner.activity.backImagePath = ImageUtils.saveBitmapAsJpg(owner.activity.capturedBitmap)
        return null
    }

    override fun finish(data: Any?) {
        owner.activity.uploadIdCard()
    }
}
