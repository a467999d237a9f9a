/*
 * Click listener that runs WZCXAddActivity's runAnimateIn on the activity it was given.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class WZCXAddFirstClickListener(private val activity: WZCXAddActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        WZCXAddActivity.runAnimateIn(activity)
    }
}
