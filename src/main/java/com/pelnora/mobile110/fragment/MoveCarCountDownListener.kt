/*
 * Posts MoveCarNotReachEvent when the called page's countdown ends.
 */
package com.pelnora.mobile110.fragment

import com.pelnora.mobile110.entity.event.MoveCarNotReachEvent
import com.pelnora.mobile110.widget.CountDownView
import org.greenrobot.eventbus.EventBus

class MoveCarCountDownListener(private val fragment: MoveCarCalledFragment) : CountDownView.CountDownListener {

    override fun onCountdownFinish() {
        // Nothing is posted if the fragment has already left its activity.
        if (fragment.isAdded) {
            EventBus.getDefault().post(MoveCarNotReachEvent())
        }
    }
}
