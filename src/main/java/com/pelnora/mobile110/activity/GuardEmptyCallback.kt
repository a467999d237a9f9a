/*
 * Singleton callback that discards any successful result; the cast only requires that a non-null
 * result is an LWBean.
 */
package com.pelnora.mobile110.activity

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.common.LWBean

object GuardEmptyCallback : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        ignoreResult(result as LWBean<Any>?)
    }

    fun ignoreResult(bean: LWBean<Any>?) {
        // ignore all
    }
}
