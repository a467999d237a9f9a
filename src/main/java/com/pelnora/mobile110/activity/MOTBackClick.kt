/*
 * Click handler that calls refreshCity on the MOT activity; the view is ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class MOTBackClick(private val activity: MOTActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.refreshCity()
    }
}
