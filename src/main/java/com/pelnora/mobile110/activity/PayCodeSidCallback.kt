/*
 * Handles the reply that carries a sid for payment. With a sid it moves on to openPayPage and
 * leaves the loading view showing. Without a sid, or when the request fails, it hides the loading
 * view, and a missing sid also shows a toast for any server error.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.common.callback.RequestCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.SidBean
import com.pelnora.mobile110.widget.IndeterminateLoadingView

class PayCodeSidCallback(private val activity: PayCodeInputActivity) : RequestCallback<Any> {
    override fun onSuccess(o: Any?) {
        o.run {
            handleSid(this as LWBean<SidBean>)
        }
    }

    override fun onFail(e: Throwable?) {
        activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
    }

    fun handleSid(lwBean: LWBean<SidBean>) {
        val sid = lwBean.data?.sid
        if (sid != null) {
            PayCodeInputActivity.openPayPage(activity, sid)
            // Returning here skips hiding the loading view, so it stays visible for the next step.
            return
        }
        lwBean.errorToast()
        activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
    }
}
