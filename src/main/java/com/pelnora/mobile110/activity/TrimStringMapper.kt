/*
 * RxJava mapper that strips leading and trailing whitespace from each CharSequence; for example, "
 * ab " becomes "ab".
 */
package com.pelnora.mobile110.activity

import rx.functions.Func1

object TrimStringMapper : Func1<CharSequence, String> {
    override fun call(cs: CharSequence): String {
        return this.trimText(cs)
    }

    fun trimText(charSequence: CharSequence): String {
        return charSequence.trim().toString()
    }
}
