/*
 * Forwards any click on its view to the activity's goBack, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceAppealBackClickListener(private val activity: FaceAppealActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.goBack()
    }
}
