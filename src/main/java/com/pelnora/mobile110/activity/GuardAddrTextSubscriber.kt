/*
 * Subscriber that casts each emitted value to String and starts an address search with it; a value
 * that is not a String throws ClassCastException.
 */
package com.pelnora.mobile110.activity

import com.pelnora.rx.RxSubscriber

class GuardAddrTextSubscriber(private val activity: GuardAddrActivity) : RxSubscriber<Any>() {
    override fun onNext(result: Any?) {
        this.onSuggestion(result as String)
    }

    fun onSuggestion(cs: String) {
        activity.searchAddress(cs)
    }
}
