/*
 * Click handler, usable as a (View?) -> Unit function, that shows the activity's tip toast.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class WZCXAddViewClickHandler(private val activity: WZCXAddActivity) : (View?) -> Unit {
    fun onViewClick(view: View?) {
        activity.showTipToast()
    }
    
    override fun invoke(view: View?) {
        onViewClick(view)
    }
}
