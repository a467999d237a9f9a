/*
 * Forwards any click on its view to the activity's close, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceCheckCloseClickListener(private val activity: FaceCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.close()
    }
}
