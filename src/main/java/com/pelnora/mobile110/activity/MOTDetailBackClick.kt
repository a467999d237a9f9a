/*
 * Click handler that calls callPhone on the MOT detail activity; the view is ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class MOTDetailBackClick(private val activity: MOTDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.callPhone()
    }
}
