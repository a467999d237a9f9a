/*
 * Business guide list screen. Item events carrying a position are forwarded to the view model
 * through showMore, and the list loads further pages itself. When scrolling comes to rest at the
 * bottom, the view model is asked to feed more, so paging depends on the user reaching the end of
 * the list.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.FragmentGuideBusinessBinding
import com.pelnora.mobile110.entity.event.GuideBusinessEvent
import com.pelnora.mobile110.viewmodel.GuideBusinessViewModel
import com.pelnora.util.RecyclerViewUtil
import org.greenrobot.eventbus.Subscribe

@LayoutId(value = R.layout.fragment_guide_business)
class GuideBusinessFragment : BaseViewModelFragment<GuideBusinessViewModel, FragmentGuideBusinessBinding>() {
    /**
     * getTag returns the class's simple name, a nullable String, for use as a fragment tag.
     */
    companion object {
        private val TAG = GuideBusinessFragment::class.simpleName
        fun getTag() = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called with a GuideBusinessEvent; the event's position is passed on unchanged.
     */
    @Subscribe
    fun onShowMore(event: GuideBusinessEvent) {
        getViewModel().showMore(event.position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<RecyclerView>(ViewIds.guideBusinessList)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only the idle state is checked, so one fling to the bottom asks for one
                        // page instead of one per scroll frame; the list is looked up again
                        // through the fragment's view rather than taken from the callback
                        // argument.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (RecyclerViewUtil.isScrolledToBottom(this@GuideBusinessFragment.view?.findViewById<RecyclerView>(ViewIds.guideBusinessList))) {
                                getViewModel().feedMore()
                            }
                        }
                    }
                })
    }
}
