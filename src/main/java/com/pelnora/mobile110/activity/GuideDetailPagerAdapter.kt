/*
 * Serves a fixed list of fragments to a ViewPager, keeping each page's title in a parallel list.
 */
package com.pelnora.mobile110.activity

import android.app.Fragment
import android.app.FragmentManager
import android.support.v13.app.FragmentPagerAdapter

class GuideDetailPagerAdapter(private val activity: GuideDetailActivity, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    /**
     * Appends to both lists together, so index i in fragments pairs with index i in titles.
     */
    fun addFragment(fragment: Fragment, title: String) {
        this.fragments.add(fragment)
        this.titles.add(title)
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

    /**
     * Returns the stored instance; an index at or past getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(i: Int): Fragment {
        return this.fragments[i]
    }

    override fun getPageTitle(i: Int): CharSequence {
        return this.titles[i]
    }
}
