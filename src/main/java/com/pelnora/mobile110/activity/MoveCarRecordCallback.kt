/*
 * Handles one polling reply for a move-car shift and keeps the poll loop going. It stores the
 * latest shift record on the activity's status, posts it as a sticky event, dispatches the step
 * when it changed, and then calls pollShiftStatus again one second later.
 */
package com.pelnora.mobile110.activity

import com.common.callback.ResultCallback
import com.pelnora.rx.RxSubscriber
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.MoveCarRecordBean
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.util.AppLogger
import org.greenrobot.eventbus.EventBus
import rx.Observable
import java.util.concurrent.TimeUnit

class MoveCarRecordCallback(private val activity: MoveCarMainActivity, private val shiftId: Int) : ResultCallback<LWBean<MoveCarRecordBean>> {
    override fun onSuccess(o: LWBean<MoveCarRecordBean>?) {
        o.run {
            handleRecord(this as LWBean<MoveCarRecordBean>)
        }
    }

    fun handleRecord(bean: LWBean<MoveCarRecordBean>) {
        bean.run {
            if (!bean.errorToast()) {
                // When errorToast() returns true, this block is skipped, but the next poll below
                // is still scheduled.
                var data = bean.data
                activity.statusBean?.run {
                    shiftRecord = data
                }
                EventBus.getDefault().postSticky(MoveCarStatusEvent(activity.statusBean))
                // 状态变化时更新并分发
                if (data.shiftStatus != activity.step) {
                    activity.step = data.shiftStatus
                    activity.dispatchStatus(activity.step)
                }

                AppLogger.logError(data.toString() + ":" + activity)
            }
        }
        // 下一次轮询
        Observable.just(shiftId).delay(1, TimeUnit.SECONDS).subscribe(object : RxSubscriber<Any>() {
            override fun onNext(o: Any?) {
                activity.pollShiftStatus((o as Number).toInt())
            }
        })
    }
}
