/*
 * Forwards each dialog click, with the dialog and the button index, to the stored lambda; until a
 * lambda is assigned, clicks are ignored.
 */
package com.pelnora.mobile110.activity

import android.content.DialogInterface

class DialogClickDelegate : DialogInterface.OnClickListener {
    private lateinit var listener: (DialogInterface?, Int) -> Unit
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (::listener.isInitialized) listener(dialog, which)
    }

}
