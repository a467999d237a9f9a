/*
 * Re-checks the step-2 submit button after every text change by calling updateSubmitButton with
 * the shared bean; the other two callbacks do nothing.
 */
package com.pelnora.mobile110.activity

import android.text.Editable
import android.text.TextWatcher
import com.pelnora.mobile110.entity.bean.IdCardBean

class IdCardTextWatcher(internal val activity: IdCardBindStep2Activity, internal val bean: IdCardBean) : TextWatcher {


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs once the edit is applied, so the field already holds the new text.
     */
    override fun afterTextChanged(s: Editable?) {
        activity.updateSubmitButton(bean)
    }

}
