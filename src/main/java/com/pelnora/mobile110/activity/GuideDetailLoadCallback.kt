/*
 * Handles a successful guide-detail load by passing the bean to GuideDetailActivity.applyBean,
 * then building a pager of info, image-flow and link fragments and linking it to the tab bar.
 * Pages and tabs are added in the same order, so each position matches.
 */
package com.pelnora.mobile110.activity

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.common.callback.ResultCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.GuideDetailBean
import com.pelnora.mobile110.fragment.GuideFlowFragment
import com.pelnora.mobile110.fragment.GuideInfoFragment
import com.pelnora.mobile110.fragment.GuideLinkFragment

internal class GuideDetailLoadCallback(private val activity: GuideDetailActivity) : ResultCallback<GuideDetailBean> {

    override fun onSuccess(result: GuideDetailBean) {
        onDetailLoaded(result)
    }

    private fun onDetailLoaded(bean: GuideDetailBean) {
        GuideDetailActivity.applyBean(activity, bean)

        val adapter = GuideDetailPagerAdapter(activity, activity.fragmentManager)
        val infoFragment = GuideInfoFragment()
        val imageFragment = GuideFlowFragment()
        val linkFragment = GuideLinkFragment()
        // Adding order sets pager positions 0, 1 and 2; each title stays paired with the fragment
        // added beside it.
        adapter.addFragment(infoFragment, GuideDetailActivity.infoTabTitle())
        adapter.addFragment(imageFragment, GuideDetailActivity.imageTabTitle())
        adapter.addFragment(linkFragment, GuideDetailActivity.linkTabTitle())

        activity.findViewById<ViewPager>(ViewIds.viewPager).adapter = adapter
        // The TabLayout is looked up by id again on every use, and the three tabs follow the
        // adapter's page order.
        activity.findViewById<TabLayout>(ViewIds.tabLayout).addTab(activity.findViewById<TabLayout>(ViewIds.tabLayout).newTab().setText(GuideDetailActivity.infoTabTitle()))
        activity.findViewById<TabLayout>(ViewIds.tabLayout).addTab(activity.findViewById<TabLayout>(ViewIds.tabLayout).newTab().setText(GuideDetailActivity.imageTabTitle()))
        activity.findViewById<TabLayout>(ViewIds.tabLayout).addTab(activity.findViewById<TabLayout>(ViewIds.tabLayout).newTab().setText(GuideDetailActivity.linkTabTitle()))
        // Linked last, once the adapter is set; the tab labels then come from the adapter's
        // getPageTitle.
        activity.findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(activity.findViewById<ViewPager>(ViewIds.viewPager))
    }
}
