/*
 * Wraps each incoming query string in a GuideQueryEvent built with 5, stores the string as its
 * cond and hands the event to the activity's onQuery.
 */
package com.pelnora.mobile110.activity

import com.pelnora.mobile110.entity.event.GuideQueryEvent
import rx.functions.Action1

class GovGuideQueryAction(private val activity: GovGuideActivty) : Action1<String> {

    override fun call(guide: String?) {
        this.queryGuide(guide)
    }

    fun queryGuide(guide: String?) {
        val event = GuideQueryEvent(5)
        event.cond = guide
        activity.onQuery(event)
    }
}
