/*
 * Forwards any click to confirmCancel on the CancelMoveCarReasonActivity it holds; the clicked
 * view is not used.
 */
package com.pelnora.mobile110.activity

import android.view.View

class CancelMoveCarClickListener(private val activity: CancelMoveCarReasonActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.confirmCancel()
    }
}
