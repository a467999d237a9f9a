/*
 * Calls the activity's reset on any click, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class GesturePwdClickListener(private val activity: GesturePwdActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.reset()
    }
}
