/*
 * Click handler that calls openMap on the MOT detail activity; the view is ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class MOTDetailRefreshClick(internal val activity: MOTDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openMap()
    }
}
