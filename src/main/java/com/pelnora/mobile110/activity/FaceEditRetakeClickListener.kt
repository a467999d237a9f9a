/*
 * Forwards any click on its view to the activity's retake, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceEditRetakeClickListener(private val activity: FaceEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.retake()
    }
}
