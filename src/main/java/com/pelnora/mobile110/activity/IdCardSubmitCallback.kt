/*
 * Handles the reply to the submission sent by IdCardSubmitClick. Unless errorToast reports an
 * error, it posts an IdCardVertifyingEvent on the default EventBus and finishes the step-2
 * activity.
 */
package com.pelnora.mobile110.activity

import com.common.callback.ResultCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.IdCardVertifyingEvent
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ViewUtils
import org.greenrobot.eventbus.EventBus

internal class IdCardSubmitCallback(private val submitClick: IdCardSubmitClick) : ResultCallback<LWBean<Any>> {

    override fun onSuccess(result: LWBean<Any>) {
        onVerifyResult(result)
    }

    private fun onVerifyResult(bean: LWBean<*>) {
        // Hidden first, so the loading view shown by the click goes away on both error and success
        // replies.
        ViewUtils.setVisible(submitClick.activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), false)
        if (!bean.errorToast()) {
            EventBus.getDefault().post(IdCardVertifyingEvent())
            submitClick.activity.finish()
        }
    }
}
