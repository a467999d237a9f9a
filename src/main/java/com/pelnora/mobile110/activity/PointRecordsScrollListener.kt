/*
 * Loads more point records when a scroll ends at the bottom of the list. Only the change to idle
 * is checked, so resting at the bottom triggers one refresh per scroll, not one per frame.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.RecyclerViewUtil

class PointRecordsScrollListener(private val activity: PointRecordsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && RecyclerViewUtil.isScrolledToBottom(activity.findViewById(ViewIds.recyclerView))) {
            PointRecordsActivity.refreshRecords(activity)
        }
    }
}
