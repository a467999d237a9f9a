/*
 * Click handler in function form that shows CouponAddFragment over CouponInvalidListActivity; the
 * clicked view is not used.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.pelnora.mobile110.fragment.CouponAddFragment

class CouponInvalidClickListener(private val activity: CouponInvalidListActivity): (View?)->Unit {
    override fun invoke(it: View?) {
        openHelp(it)
    }

    private fun openHelp(it: View?) {
        CouponAddFragment.show(activity)
    }
}
