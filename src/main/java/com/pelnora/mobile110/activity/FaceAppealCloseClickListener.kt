/*
 * Click handler that calls FaceAppealActivity.closeTip on its activity, whatever view was clicked.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceAppealCloseClickListener(private val activity: FaceAppealActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FaceAppealActivity.closeTip(activity)
    }
}
