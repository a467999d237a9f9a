package com.pelnora.mobile110.viewmodel

import com.pelnora.rx.RxSubscriber

/**
 * One tick a second while the one-key alarm records: counts the seconds and stops the recording
 * when it is cancelled or has run TYPE_CAN_STOP_RECORD seconds.
 */
class RecordTickSubscriber(private val viewModel: HomeFragmentViewModel) : RxSubscriber<Long>() {
    override fun onNext(t: Long?) {
        viewModel.costTime++
        if (viewModel.isRecordCancel || viewModel.costTime >= viewModel.TYPE_CAN_STOP_RECORD) {
            viewModel.stopRecord()
        }
    }
}
