/*
 * Sends an entered pay code to look up a sid, and asks for the payment result of a sid, showing a
 * loading view while the lookup runs. The text watcher, submit click handler and callbacks receive
 * this activity and can reach its private request methods through the companion's submitPayCode
 * and openPayPage.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.common.activity.TActivity
import com.common.callback.RequestCallback
import com.pelnora.mobile110.entity.bean.PayResultBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.SidBean
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

class PayCodeInputActivity : TActivity() {

    companion object {

        @JvmStatic
        fun submitPayCode(pc:PayCodeInputActivity, number:String) {
            pc.requestSid(number)
        }

        @JvmStatic
        fun openPayPage(pc:PayCodeInputActivity, sid:String?) {
            pc.requestPayResult(sid)
        }
    }

    private fun requestSid(number: String) {
        // Shown before the sid lookup starts.
        find<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.VISIBLE
        // The callback is cast to the generic request type that getSidByNumber expects.
        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().getSidByNumber(number, PayCodeSidCallback(this) as RequestCallback<LWBean<SidBean>>)
    }

    private fun requestPayResult(sid: String?) {
        // The sid goes to both the request and its callback and may be null.
        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().getPayResult(sid, PayResultCallback(this, sid) as RequestCallback<LWBean<PayResultBean>>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paycode_input)

        find<EditText>(ViewIds.payCodeEdit).addTextChangedListener(PayCodeTextWatcher(this))
        find<Button>(ViewIds.submitButton).onClick(PayCodeSubmitClickHandler(this))
    }
}
