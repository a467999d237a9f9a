/*
 * Asks the user to confirm removing the car. On confirm it shows the loading view and sends
 * removeCar for the current shift. On success it opens CancelMoveCarReasonActivity with the shift
 * id and clears pollingEnabled on the activity.
 */
package com.pelnora.mobile110.activity

import android.content.DialogInterface
import android.view.View
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.DialogUtils
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.startActivity

class MoveCarTipClickHandler(private val activity: MoveCarMainActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        showTipDialog(view)
    }

    fun showTipDialog(view: View?) {
        val tip = activity.getString(R.string.movecar_dialog_tip3)
        DialogUtils.showConfirmDialog(activity, tip, DialogInterface.OnClickListener { _, _ ->
            ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), true)
            RequestManager.getInstance().removeCar(activity.shiftId, object : ResultCallback<Any> {

                override fun onSuccess(o: Any?) {
                    // The shift id is passed under the "id" key, so the reason screen must read it
                    // under that same key.
                    activity.startActivity<CancelMoveCarReasonActivity>("id" to activity.shiftId)
                    activity.pollingEnabled = false
                }
            })
        })
    }
}
