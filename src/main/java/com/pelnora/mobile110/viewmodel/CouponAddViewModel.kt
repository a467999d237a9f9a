/*
 * Backs the coupon-add page. onSumbit sends the bound code to RequestManager.redeemCoupon with a
 * CouponAddCallback wrapping this view model, and onCancel dismisses the fragment's page.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.fragment.CouponAddFragment

class CouponAddViewModel(fragment: CouponAddFragment) : FragmentViewModel<CouponAddFragment>(fragment) {
    val code = ObservableField<String>()

    fun onSumbit() {
        RequestManager.getInstance().redeemCoupon(code.get(), CouponAddCallback(this))
    }

    fun onCancel() {
        fragment.dismissPage()
    }
}
