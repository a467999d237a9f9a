/*
 * Confirms the current capture by showing the loading view and starting a background save of the
 * bitmap. The view model's front flag picks the front or back task. Those tasks reach the activity
 * through this object's activity field.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.common.task.TaskRunner
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ViewUtils

internal class IdCardConfirmClick(internal val activity: IdCardCameraActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onConfirmClick(v)
    }

    private fun onConfirmClick(view: View?) {
        // The front side is saved first; IdCardFrontSaveTask clears front when done, so the next
        // confirm saves the back side.
        if (activity.viewModel.front.get()) {
            ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), true)
            TaskRunner.execute(IdCardFrontSaveTask(this))
        } else {
            ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.idCardCameraLoading), true)
            TaskRunner.execute(IdCardBackSaveTask(this))
        }
    }
}
