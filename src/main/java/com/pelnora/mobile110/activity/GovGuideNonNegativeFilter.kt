/*
 * RxJava filter that ignores the text it receives and passes each item only while the activity's
 * currentIndex is zero or above.
 */
package com.pelnora.mobile110.activity

import rx.functions.Func1

class GovGuideNonNegativeFilter(private val activity: GovGuideActivty) : Func1<CharSequence, Boolean> {
    override fun call(cs: CharSequence?): Boolean {
        return this.isMatched(cs)
    }

    fun isMatched(cs: CharSequence?): Boolean {
        return activity.currentIndex >= 0
    }
}
