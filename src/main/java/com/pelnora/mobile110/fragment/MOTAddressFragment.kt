/*
 * Shows the MOT address list; the layout comes from the LayoutId annotation, and the view model
 * and binding types come from the base class generics.
 */
package com.pelnora.mobile110.fragment

import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentMotAddressBinding
import com.pelnora.mobile110.viewmodel.MOTAddressListViewModel

@LayoutId(R.layout.fragment_mot_address)
class MOTAddressFragment : BaseViewModelFragment<MOTAddressListViewModel, FragmentMotAddressBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
