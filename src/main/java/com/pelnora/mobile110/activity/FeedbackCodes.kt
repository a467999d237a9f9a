/*
 * Companion getters that read the two type codes and the reason labels from FeedbackActivity on
 * every access, without storing them.
 */
package com.pelnora.mobile110.activity

class FeedbackCodes {
    companion object {
        val typeOne: Int
            get() = FeedbackActivity.getTypeOne()
        val typeTwo: Int
            get() = FeedbackActivity.getTypeTwo()
        val reasons: Array<String>
            get() = FeedbackActivity.getReasons()
    }
}
