/*
 * RxJava filter that passes a query only when it is not equal to the activity's lastQuery, so a
 * repeated query is dropped.
 */
package com.pelnora.mobile110.activity

import rx.functions.Func1

class GovGuideDifferentFilter(private val activity: GovGuideActivty) : Func1<String, Boolean> {

    override fun call(guide: String?): Boolean {
        return this.isDifferentFromGuide(guide)
    }

    fun isDifferentFromGuide(guide: String?): Boolean  = guide != activity.lastQuery
}
