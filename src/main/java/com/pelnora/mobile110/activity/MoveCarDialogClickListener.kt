/*
 * Any button on the dialog, whichever one was pressed, makes MoveCarMainActivity refresh the
 * move-car status for this activity.
 */
package com.pelnora.mobile110.activity

import android.content.DialogInterface

class MoveCarDialogClickListener(private val activity: MoveCarMainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MoveCarMainActivity.refreshStatus(activity)
    }
}
