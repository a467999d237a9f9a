/*
 * Shows guide search results. A caller passes filters with applySearchParams, then triggers
 * loading with refreshList, which asks GuideResultViewModel to request the list. pendingRefresh
 * records whether a refresh has been issued since the last parameter change. When the fragment
 * becomes visible and no refresh has happened since, onHiddenChanged issues one. Rows are
 * separated by a vertical divider built from DividerDrawable.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.FragmentGuideResultBinding
import com.pelnora.mobile110.viewmodel.GuideResultViewModel
import kotlinx.android.synthetic.main.fragment_guide_result.*

@LayoutId(value = R.layout.fragment_guide_result)
class GuideResultFragment : BaseViewModelFragment<GuideResultViewModel, FragmentGuideResultBinding>() {

    companion object GuideResultCompanion {
        val TAG: String? = GuideResultFragment::class.simpleName
    }

    private var pendingRefresh: Boolean = false

    fun applySearchParams(
        key: String?,
        policeId: String?,
        issueTypeId: String?,
        stageId: String?,
        latestTime: String?
    ) {
        viewModel.setParams(key, policeId, issueTypeId, stageId, latestTime)
        // Clearing the flag makes the next showing of the fragment reload the list with these new
        // parameters.
        pendingRefresh = false
    }

    fun refreshList() {
        pendingRefresh = true
        viewModel?.requestList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Example: applySearchParams, then show, triggers a request. Hiding and showing again
        // without new parameters sends none, because refreshList left the flag true.
        if (!hidden && !pendingRefresh) {
            refreshList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Color 0 is fully transparent, so each one-pixel divider adds spacing between rows
        // without a visible line.
        val divider = DividerDrawable(0)
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(divider)
        guide_list.addItemDecoration(dividerItemDecoration)
    }

}
