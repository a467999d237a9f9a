/*
 * Enables the submit button only while the pay code field holds text.
 */
package com.pelnora.mobile110.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.pelnora.mobile110.ViewIds

class PayCodeTextWatcher(private val activity: PayCodeInputActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val submitBtn = activity.findViewById<Button>(ViewIds.submitButton)
        // Any character counts, spaces included: typing one space enables the button, and clearing
        // the field disables it.
        submitBtn.isEnabled = s != null && s.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
