/*
 * Forwards any click to the edit activity's save, whichever view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceEditSaveClickListener(private val activity: FaceEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.save()
    }
}
