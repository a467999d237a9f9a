/*
 * Singleton callback that ignores the result on success and posts a new FaceEvent on the default
 * EventBus for any subscribers.
 */
package com.pelnora.mobile110.activity

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.event.FaceEvent
import org.greenrobot.eventbus.EventBus

object FaceAppealDoneCallback : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        // send event
        EventBus.getDefault().post(FaceEvent())
    }
}
