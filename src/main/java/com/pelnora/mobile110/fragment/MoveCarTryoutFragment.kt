/*
 * Passes the top and bottom values from the fragment arguments to MoveCarTryoutViewModel once the
 * activity is created. The layout and binding come from the LayoutId annotation and
 * BaseViewModelFragment.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentMovecarTryoutBinding
import com.pelnora.mobile110.viewmodel.MoveCarTryoutViewModel

@LayoutId(R.layout.fragment_movecar_tryout)
class MoveCarTryoutFragment : BaseViewModelFragment<MoveCarTryoutViewModel, FragmentMovecarTryoutBinding>() {
    fun applyTopBottom(top: Int, bottom: Int) {
        viewModel.setTopBottom(top, bottom)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so absent values arrive as 0.
        var top = arguments.getInt("top")
        var bottom = arguments.getInt("bottom")

        applyTopBottom(top, bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
