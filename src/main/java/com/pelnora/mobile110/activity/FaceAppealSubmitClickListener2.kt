/*
 * Forwards any click on its view to the activity's submit, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceAppealSubmitClickListener2(private val activity: FaceAppealActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submit()
    }
}
