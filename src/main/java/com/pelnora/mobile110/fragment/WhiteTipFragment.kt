/*
 * Tip fragment bound to WhiteTipViewModel that the host can hide by collapsing its root view.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentWhiteTipBinding
import com.pelnora.mobile110.viewmodel.WhiteTipViewModel

@LayoutId(R.layout.fragment_white_tip)
class WhiteTipFragment : BaseViewModelFragment<WhiteTipViewModel, FragmentWhiteTipBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing when there is no view yet or any more; GONE also removes the view's layout
     * space.
     */
    fun hide() {
        if (view != null)
            view!!.visibility = View.GONE
    }

}
