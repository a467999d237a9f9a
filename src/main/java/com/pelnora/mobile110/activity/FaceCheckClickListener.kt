/*
 * Forwards any click on its view to the activity's onFaceCheck, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceCheckClickListener(private val activity: FaceCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onFaceCheck()
    }
}
