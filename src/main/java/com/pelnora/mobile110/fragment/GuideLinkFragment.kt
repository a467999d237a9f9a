/*
 * Shows the materials of the guide held by the host GuideDetailActivity through a
 * GuideLinkViewModel, and hides the no-material hint when materials exist. buildViewModel reads
 * the activity's bean, records in noMaterials whether the material list is null or empty, and
 * passes the list on. onViewCreated relies on that flag having been set by buildViewModel first.
 */
package com.pelnora.mobile110.fragment

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.GuideDetailActivity
import com.pelnora.mobile110.entity.bean.GuideDetailBean
import com.pelnora.mobile110.viewmodel.GuideLinkViewModel
import kotlinx.android.synthetic.main.fragment_guide_link.*

@LayoutId(value = R.layout.fragment_guide_link)
class GuideLinkFragment : BaseViewModelFragment<GuideLinkViewModel, ViewDataBinding>() {

    private var noMaterials: Boolean = false

    override fun createViewModel(): GuideLinkViewModel {
        return buildViewModel()
    }

    fun buildViewModel(): GuideLinkViewModel {
        // The cast is unchecked: hosting this fragment in any other activity throws
        // ClassCastException here.
        val bean: GuideDetailBean? =
                (activity as GuideDetailActivity).bean
        noMaterials = bean?.meterials == null || bean.meterials!!.size == 0
        return GuideLinkViewModel(this, bean?.meterials)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 仅在没有材料时显示提示
        if (!noMaterials) {
            tv_no_material.visibility = View.GONE
        }
    }

}
