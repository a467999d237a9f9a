/*
 * Click listener that runs WZCXAddActivity's runAnimateOut on the activity it was given.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class WZCXAddSecondClickListener(private val activity: WZCXAddActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        WZCXAddActivity.runAnimateOut(activity)
    }
}
