/*
 * Finishes the edit activity on any click and does nothing else first.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceEditFinishClickListener(private val activity: FaceEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
