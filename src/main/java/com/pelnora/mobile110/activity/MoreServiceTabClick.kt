/*
 * Click handler for a tab view that scrolls the more-service screen to the position stored in the
 * tab's tag. A missing or non-Int tag throws on the cast.
 */
package com.pelnora.mobile110.activity

import android.support.design.widget.TabLayout
import android.view.View

internal class MoreServiceTabClick(private val tab: TabLayout.Tab, private val activity: MoreServiceActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onTabClick(v)
    }

    private fun onTabClick(view: View?) {
        MoreServiceActivity.scrollTo(activity, tab.tag as Int)
    }
}
