/*
 * Converts each CharSequence emitted in an RxJava pipeline to a String, with call delegating to
 * toText.
 */
package com.pelnora.mobile110.activity

import rx.functions.Func1

object CharSequenceToStringMapper : Func1<CharSequence, String> {
    override fun call(cs: CharSequence): String {
        return this.toText(cs)
    }

    fun toText(cs: CharSequence): String = cs.toString()
}
