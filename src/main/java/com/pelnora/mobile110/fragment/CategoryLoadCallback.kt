package com.pelnora.mobile110.fragment

import android.support.design.widget.TabLayout
import android.widget.TextView

import com.common.callback.RequestCallback
import com.common.util.ReflectUtils
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverCategoryBean
import com.pelnora.mobile110.widget.CustomViewPager
import com.pelnora.util.ScreenUtil

class CategoryLoadCallback(private val owner: DiscoveryFragment) : RequestCallback<List<DiscoverCategoryBean>> {
    fun onCategoriesLoaded(beans: List<DiscoverCategoryBean>) {
        val adapter = CategoryPagerAdapter(owner, owner.fragmentManager)
        for (bean in beans) {
            val fragment = DiscoveryFeedFragment(bean.category_id)
            adapter.addFragment(fragment, bean.category_name)
            val tab = owner.view!!.findViewById<TabLayout>(ViewIds.categoryTabs).newTab()
            // Set the tab's inner text view width through its private fields
            val view = ReflectUtils.getField(tab, "mView")
            if (view != null) {
                val textView = ReflectUtils.getField(view, "mTextView") as TextView
                textView.layoutParams.width = ScreenUtil.dpToPx(45f)
            }

            owner.view!!.findViewById<TabLayout>(ViewIds.categoryTabs).addTab(tab.setText(bean.category_name))
        }

        owner.view!!.findViewById<TabLayout>(ViewIds.categoryTabs).requestLayout()
        owner.view!!.findViewById<CustomViewPager>(ViewIds.categoryPager).adapter = adapter
        owner.view!!.findViewById<TabLayout>(ViewIds.categoryTabs).setupWithViewPager(owner.view!!.findViewById(ViewIds.categoryPager))
    }

    override fun onSuccess(result: List<DiscoverCategoryBean>) {
        onCategoriesLoaded(result)
    }

    override fun onFail(t: Throwable?) {
    }
}
