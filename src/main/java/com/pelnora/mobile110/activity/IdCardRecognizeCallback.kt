/*
 * Handles the ID card recognition reply by opening the second binding step with the recognised
 * data and both saved image paths, unless errorToast reports an error. The camera activity
 * finishes either way.
 */
package com.pelnora.mobile110.activity

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.IdCardBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.util.AppLogger
import org.jetbrains.anko.intentFor

internal class IdCardRecognizeCallback(private val activity: IdCardCameraActivity) : ResultCallback<LWBean<IdCardBean>> {

    override fun onSuccess(result: LWBean<IdCardBean>) {
        onRecognized(result)
    }

    private fun onRecognized(bean: LWBean<IdCardBean>) {
        if (!bean.errorToast()) {
            val data = bean.data
            AppLogger.logError(data.address)
            // The next screen receives the data and the front and back paths under the keys obj,
            // file and file2.
            activity.startActivity(
                    activity.intentFor<IdCardBindStep2Activity>("obj" to data, "file" to activity.frontImagePath, "file2" to activity.backImagePath)
            )
        }
        activity.finish()
    }
}
