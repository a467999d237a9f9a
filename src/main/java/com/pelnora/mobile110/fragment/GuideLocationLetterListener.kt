/*
 * Turns a side bar letter touch into a jump in the guide location list.
 */
package com.pelnora.mobile110.fragment

import android.support.v7.widget.LinearLayoutManager
import com.common.adapter.AreaListAdapter
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.widget.SideBar
import com.pelnora.mobile110.widget.TouchableRecyclerView

internal class GuideLocationLetterListener(private val fragment: GuideLocationFragment, private val adapter: AreaListAdapter) : SideBar.OnTouchingLetterChangedListener {

    override fun onTouchingLetterChanged(s: String) {
        // Only the first character of the touched string is looked up. The list then scrolls to
        // the row after the returned position, placed at the top with no offset; for example,
        // position 3 scrolls to row 4.
        var position = adapter.getPositionForLetter(s[0])
        val recyclerViewLayoutManager = fragment.view!!.findViewById<TouchableRecyclerView>(ViewIds.guideLocationList).layoutManager
        (recyclerViewLayoutManager as LinearLayoutManager).scrollToPositionWithOffset(++position, 0)
    }
}
