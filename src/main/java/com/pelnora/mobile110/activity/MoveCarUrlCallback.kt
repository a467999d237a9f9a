/*
 * Opens the H5 page whose URL comes as the data of an LWBean reply, but only when errorToast()
 * reports no error.
 */
package com.pelnora.mobile110.activity

import android.text.TextUtils
import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.common.LWBean

class MoveCarUrlCallback(private val activity: MoveCarMainActivity) : ResultCallback<LWBean<String>> {
    override fun onSuccess(o: LWBean<String>?) {
        o.run {
            openBeanUrl(this as LWBean<String>)
        }
    }

    /**
     * 以LWBean对象方式传递 并打开H5页面
     */
    fun openBeanUrl(bean: LWBean<String>) {
        bean.run {
            if (!bean.errorToast()) {
                val url = bean.data
                // TextUtils.isEmpty rejects both null and empty text, so a missing URL opens
                // nothing.
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.start(activity, url)
                }
            }
        }
    }
}
