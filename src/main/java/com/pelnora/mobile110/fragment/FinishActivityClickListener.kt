/*
 * Dialog listener that finishes the location fragment's activity for any button pressed, used by
 * its error dialogs.
 */
package com.pelnora.mobile110.fragment

import android.content.DialogInterface

internal class FinishActivityClickListener(private val fragment: MOTLocationFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity.finish()
    }
}
