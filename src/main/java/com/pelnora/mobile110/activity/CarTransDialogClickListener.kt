/*
 * Finishes the activity of the owning CarTransLoadCallback when the dialog is clicked, whichever
 * button index is pressed.
 */
package com.pelnora.mobile110.activity

import android.content.DialogInterface

class CarTransDialogClickListener(private val owner: CarTransLoadCallback): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.activity.finish()
    }
}
