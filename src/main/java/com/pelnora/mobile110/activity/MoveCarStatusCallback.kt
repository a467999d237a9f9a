/*
 * Handles the first status reply of the move-car screen and decides what to show. It hides the
 * loading view, reports errors, stores the data on the activity and posts it as a sticky event.
 * With no shift record it shows the start state; otherwise it dispatches the record's status and
 * starts polling for active states. A failed request also falls back to the start state.
 */
package com.pelnora.mobile110.activity

import com.common.callback.RequestCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.DialogUtils
import com.pelnora.util.ViewUtils
import org.greenrobot.eventbus.EventBus

class MoveCarStatusCallback(private val activity: MoveCarMainActivity) : RequestCallback<LWBean<MoveCarStatusBean>> {
    override fun onSuccess(o: LWBean<MoveCarStatusBean>?) {
        o.run {
            handleStatus(this as LWBean<MoveCarStatusBean>)
        }
    }

    override fun onFail(e: Throwable) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), false)
        activity.switchFragment(MoveCarConstants.stateStart)
    }

    fun handleStatus(lwBean: LWBean<MoveCarStatusBean>) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), false)
        if (lwBean.error == 930017) {
            // loadingShown lets the dialog for error 930017 appear at most once per activity;
            // later replies with that code show nothing.
            if (!activity.loadingShown) {
                activity.loadingShown = true
                DialogUtils.showMessageDialog(activity, lwBean.message, null)
            }
        } else {
            lwBean.errorToast()
        }
        // Error handling does not return early, so a reply that carries both an error and data is
        // still processed.
        var data = lwBean.data ?: return
        data.run {
            activity.statusBean = data
            activity.callerNames = data.defaultMessages
            data.isPullCarAgain = activity.pullCarAgain
            EventBus.getDefault().postSticky(MoveCarStatusEvent(data))
            if (data.shiftRecord == null) {
                activity.switchFragment(MoveCarConstants.stateStart)
            } else {
                activity.shiftId = data.shiftRecord.shiftId
                // 跳转到业务
                val shiftStatus = data.shiftRecord.shiftStatus
                activity.dispatchStatus(shiftStatus)
                // 轮询状态
                if (activity.isCarActiveState(shiftStatus)) {
                    activity.pollShiftStatus(activity.shiftId)
                }
            }
        }
    }
}
