package com.pelnora.mobile110.activity

import android.view.View
import android.widget.RelativeLayout
import com.pelnora.mobile110.ViewIds
import com.nineoldandroids.animation.Animator

/**
 * Hides FaceAppealActivity's tip layout when a nineoldandroids animation ends or is cancelled.
 * Start and repeat do nothing.
 */
class FaceAppealAnimatorListener(val activity: FaceAppealActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        activity.findViewById<RelativeLayout>(ViewIds.tipLayout).visibility = View.GONE
    }

    /**
     * Cancel also hides the tip, so an interrupted animation still leaves it gone.
     */
    override fun onAnimationCancel(animation: Animator?) {
        activity.findViewById<RelativeLayout>(ViewIds.tipLayout).visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
