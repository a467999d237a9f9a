/*
 * Fragment pager adapter backed by two parallel lists. addFragment appends a fragment and its tab
 * title together, so index i in each list always refers to the same page.
 */
package com.pelnora.mobile110.activity

import android.app.Fragment
import android.app.FragmentManager
import android.support.v13.app.FragmentPagerAdapter
import java.util.ArrayList

class GuardPagerAdapter(val activity: GuardActivity,fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * A position outside 0 until getCount throws IndexOutOfBoundsException from the list.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
