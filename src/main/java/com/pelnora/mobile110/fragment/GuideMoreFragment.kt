/*
 * Hosts the guide list backed by GuideMoreViewModel. Once the view exists, it adds a
 * GridItemDecoration, set up for a header row and transparent drawing, to that list. TAG gives the
 * class's simple name for identifying the fragment.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.View
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentGuideMoreBinding
import com.pelnora.mobile110.viewmodel.GuideMoreViewModel
import com.pelnora.mobile110.widget.GridItemDecoration
import kotlinx.android.synthetic.main.fragment_guide_more.*

@LayoutId(value = R.layout.fragment_guide_more)
class GuideMoreFragment : BaseViewModelFragment<GuideMoreViewModel, FragmentGuideMoreBinding>() {

    companion object GuideMoreCompanion {
        /**
         * Nullable because simpleName is null for anonymous or local classes; for this named class
         * it holds the class name.
         */
        val TAG: String? = GuideMoreFragment::class.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerItemDecoration = GridItemDecoration(activity)
        dividerItemDecoration.hasHeader(true)
        dividerItemDecoration.setTransparent(true)
        guide_list.addItemDecoration(dividerItemDecoration)
    }

}
