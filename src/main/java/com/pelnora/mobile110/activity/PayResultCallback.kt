/*
 * Handles a payment-result reply. If the result is not ready yet, it calls openPayPage again with
 * orderId after one second, which forms a polling loop. If data is present, it opens the pay URL
 * in WebActivity and finishes this screen. Otherwise it shows the error toast and hides the
 * loading view.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.common.callback.RequestCallback
import com.pelnora.rx.RxSubscriber
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.PayResultBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import rx.Observable
import java.util.concurrent.TimeUnit

class PayResultCallback(private val activity: PayCodeInputActivity, private val orderId: String?) : RequestCallback<Any> {
    override fun onSuccess(o: Any?) {
        o.run {
            handlePayResult(this as LWBean<PayResultBean>)
        }
    }

    /**
     * A failed request hides the loading view and ends the polling loop, because no retry is
     * scheduled.
     */
    override fun onFail(e: Throwable?) {
        activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
    }

    fun handlePayResult(lwBean: LWBean<PayResultBean>) {
        lwBean.run {
            if (lwBean.isNotReady) {
                // 下一次轮询
                Observable.just(orderId).delay(1, TimeUnit.SECONDS).subscribe(object : RxSubscriber<Any>() {
                    override fun onNext(o: Any?) {
                        PayCodeInputActivity.openPayPage(activity, o as String)
                    }
                })
            } else if (lwBean.data != null) {
                WebActivity.start(activity, lwBean.data.payUrl, activity.getString(R.string.immigration_pay_title))
                // Finishing removes the input screen from the back stack, so going back from the
                // web page skips it.
                activity.finish()
            } else {
                lwBean.errorToast()
                activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
            }
        }
    }
}
