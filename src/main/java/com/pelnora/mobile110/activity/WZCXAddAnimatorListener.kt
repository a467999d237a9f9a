/*
 * Listens to a nineoldandroids animation running on WZCXAddActivity and collapses its "bl" layout
 * when the animation stops either way.
 */
package com.pelnora.mobile110.activity

import android.view.View
import android.widget.RelativeLayout
import com.pelnora.mobile110.ViewIds
import com.nineoldandroids.animation.Animator

// Hides the "bl" layout once its animation ends or is cancelled.
class WZCXAddAnimatorListener internal constructor(private val activity: WZCXAddActivity) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator?) {
        // The view is looked up again on every callback, and the non-null cast throws if the ID is
        // missing or names a different view type.
        val bl = activity.findViewById(ViewIds.bl) as RelativeLayout
        // GONE also frees the layout space that the view took up.
        bl.visibility = View.GONE
    }

    override fun onAnimationEnd(animator: Animator?) {
        val bl = activity.findViewById(ViewIds.bl) as RelativeLayout
        bl.visibility = View.GONE
    }

    /**
     * Repeats and starts need no action, so these callbacks are left empty.
     */
    override fun onAnimationRepeat(animator: Animator?) {
    }

    override fun onAnimationStart(animator: Animator?) {
    }
}
