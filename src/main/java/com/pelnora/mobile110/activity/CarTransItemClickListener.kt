/*
 * Click handler in function form that calls requestCarTrans on CarTransActivity with the index
 * given at construction; the clicked view is ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

class CarTransItemClickListener(private val activity: CarTransActivity, val index: Int) : (View?)->Unit {
    override fun invoke(view: View?) {
        handleClick(view)
    }

    private fun handleClick(view: View?) {
        activity.requestCarTrans(index)
    }
}
