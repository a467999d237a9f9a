/*
 * Handles the server reply to the appeal that FaceAppealUploadTask submits. If the reply has an
 * error, it shows the message as a toast and the screen stays open. On success, it posts an
 * AppealEvent and finishes the activity.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.common.callback.ResultCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.AppealEvent
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ToastManager
import org.greenrobot.eventbus.EventBus

class FaceAppealUploadCallback(private val task: FaceAppealUploadTask) : ResultCallback<LWBean<Any>> {
    override fun onSuccess(result: LWBean<Any>) {
        this.onAppealResult(result)
    }
    fun onAppealResult(bean: LWBean<Any>) {
        if (bean.existError())
            ToastManager.getInstance().showToast(bean.message)
        else {
            EventBus.getDefault().post(AppealEvent())
            task.activity.finish()
        }
        // Runs after both branches, so the loading view is hidden whether the appeal failed or
        // succeeded.
        task.activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).setVisibility(View.GONE)
    }
}
