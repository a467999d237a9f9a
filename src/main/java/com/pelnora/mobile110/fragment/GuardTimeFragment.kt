/*
 * Screen tied to its layout through the LayoutId annotation, with its view model and binding typed
 * on the base class; onDestroyView only delegates to super.
 */
package com.pelnora.mobile110.fragment

import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentGuardTimeBinding
import com.pelnora.mobile110.viewmodel.GuardTimeViewModel

@LayoutId(value = R.layout.fragment_guard_time)
class GuardTimeFragment : BaseViewModelFragment<GuardTimeViewModel, FragmentGuardTimeBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
