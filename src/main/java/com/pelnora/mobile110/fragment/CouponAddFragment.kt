/*
 * Dialog fragment for adding a coupon, whose input field masks its text as a password; the
 * companion creates and shows it.
 */
package com.pelnora.mobile110.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import com.common.annotation.LayoutId
import com.common.base.BaseBindingFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.FragmentCouponAddBinding
import com.pelnora.mobile110.viewmodel.CouponAddViewModel
import android.text.method.PasswordTransformationMethod

@LayoutId(R.layout.fragment_coupon_add)
class CouponAddFragment : BaseBindingFragment<CouponAddViewModel, FragmentCouponAddBinding>() {

    /**
     * Runs after the view is created, so view is set here and the input can be found and masked.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.findViewById(ViewIds.couponAddInput) as EditText).transformationMethod = PasswordTransformationMethod()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object CouponAddDialogLauncher {
        /**
         * Each call builds a fresh instance with an empty argument bundle and shows it with a null
         * tag through the activity's framework fragment manager.
         */
        fun show(activity: Activity) {
            CouponAddFragment().apply {
                arguments = Bundle()
            }.showDialog(activity.fragmentManager, null)
        }
    }

}
