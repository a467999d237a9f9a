/*
 * Handles a choice in the reason dialog. It shows the label at index which from
 * FeedbackCodes.reasons, passes that same index to selectType, and then dismisses the dialog, so
 * which must be a valid index into reasons.
 */
package com.pelnora.mobile110.activity

import android.content.DialogInterface
import android.widget.TextView
import com.pelnora.mobile110.ViewIds

class FeedbackReasonDialogListener(private val activity: FeedbackActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.findViewById<TextView>(ViewIds.selectedReasonText).text = FeedbackCodes.reasons[which]
        activity.selectType(which)
        dialog.dismiss()
    }
}
