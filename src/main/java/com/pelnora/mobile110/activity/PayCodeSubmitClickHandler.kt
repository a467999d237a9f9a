/*
 * Submits the pay code typed in the input field, read when the click happens, through
 * PayCodeInputActivity.submitPayCode.
 */
package com.pelnora.mobile110.activity

import android.view.View
import android.widget.EditText
import com.pelnora.mobile110.ViewIds

class PayCodeSubmitClickHandler(private val activity: PayCodeInputActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onSubmitClick(view)
    }

    fun onSubmitClick(view: View?) {
        PayCodeInputActivity.submitPayCode(activity, activity.findViewById<EditText>(ViewIds.payCodeInput).text.toString())
    }
}
