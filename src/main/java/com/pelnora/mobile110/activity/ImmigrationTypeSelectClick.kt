/*
 * Click handler for a type-popup entry: the clicked view's text becomes the input screen's type
 * and the popup closes.
 */
package com.pelnora.mobile110.activity

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

internal class ImmigrationTypeSelectClick(private val activity: ImmigrationInputActivity, private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException unless the listener sits on a TextView.
        val text = (v as TextView).text.toString()
        activity.viewModel.setType(text)
        popup.dismiss()
    }
}
