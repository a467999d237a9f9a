/*
 * Shows the guide location list with sticky letter headers and an alphabet side bar. The list
 * adapter comes from the view model, and the same adapter feeds both the header decoration and the
 * letter listener, so headers and jump targets agree. The side bar shows the touched letter in the
 * letter TextView and hands each letter change to GuideLocationLetterListener, which scrolls the
 * list. The companion's getTag returns the class's simple name.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.FragmentGuideLocationBinding
import com.pelnora.mobile110.viewmodel.GuideLocationViewModel
import com.pelnora.mobile110.widget.SideBar
import com.pelnora.mobile110.widget.TouchableRecyclerView

@LayoutId(R.layout.fragment_guide_location)
class GuideLocationFragment : BaseViewModelFragment<GuideLocationViewModel, FragmentGuideLocationBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = getViewModel().adapter
        // Headers are drawn from the adapter's own header data, so this decoration must use the
        // adapter instance that fills the list.
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        view.findViewById<TouchableRecyclerView>(ViewIds.guideLocationList).addItemDecoration(decoration)

        view.findViewById<SideBar>(ViewIds.guideLocationSideBar).setTextView(view.findViewById<TextView>(ViewIds.guideLocationLetter))

        view.findViewById<SideBar>(ViewIds.guideLocationSideBar).setOnTouchingLetterChangedListener(GuideLocationLetterListener(this, adapter))
    }

    companion object {
        private val TAG = GuideLocationFragment::class.simpleName
        fun getTag(): String? {
            return TAG
        }
    }

}
