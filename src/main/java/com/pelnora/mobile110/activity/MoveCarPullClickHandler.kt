/*
 * Handles the cancel click on the move-car screen. It shows the loading view and asks the server
 * to unbind the current shift; on success it closes the activity and shows a toast.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ToastManager
import com.pelnora.util.ViewUtils

class MoveCarPullClickHandler(private val activity: MoveCarMainActivity) : (View?) -> Unit {
    /**
     * The clicked view is not used, so every call takes the same path.
     */
    override fun invoke(view: View?) {
        onCancelClick(view)
    }

    fun onCancelClick(view: View?) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), true)
        // activity.shiftId is read at click time, so it must already hold the shift that the
        // status callback stored.
        RequestManager.getInstance().unbindItem(activity.shiftId, object : ResultCallback<Any> {
            override fun onSuccess(o: Any?) {
                activity.finish()
                ToastManager.getInstance().showToast(R.string.movecar_txt_tip6)
            }
        })
    }
}
