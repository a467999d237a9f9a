/*
 * Builds the cancel-move-car reason list from a loaded result and always hides the loading view
 * first. For a non-empty result it replaces the rows in reasonsContainer with one inflated item
 * per reason. Each item shows its content, carries its reasonId as the text's tag, and is wired to
 * a ReasonItemClickListener. A null or empty result hides the reasons layout.
 */
package com.pelnora.mobile110.activity

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MoveCarReasonBean
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.onClick

class ReasonListCallback<T>(val activity: CancelMoveCarReasonActivity) : ResultCallback<T> {
    override fun onSuccess(o: T) {
        // The cast checks only that the value is a List, because element types are erased. A List
        // of another type fails later, when an element is read as MoveCarReasonBean.
        showReasons(o as List<MoveCarReasonBean>?)
    }
    
    private fun showReasons(response: List<MoveCarReasonBean>?) {
        ViewUtils.setVisible(activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView), false)
        if (response != null && response.size > 0) {
            // Removing the old rows first means a reload replaces the list instead of appending
            // duplicates.
            activity.findViewById<LinearLayout>(ViewIds.reasonsContainer).removeAllViewsInLayout()
            val inflater = LayoutInflater.from(activity)
            response.forEach {
                // Passing the container as parent with attach set to false gives the row the
                // container's layout params without adding it; addView below adds it.
                val itemView = inflater.inflate(
                    R.layout.feedback_reasion_item,
                    activity.findViewById<LinearLayout>(ViewIds.reasonsContainer), false
                )
                itemView.findViewById<TextView>(ViewIds.reasonTxt).text = it.content
                itemView.findViewById<TextView>(ViewIds.reasonTxt).tag = it.reasonId
                itemView.onClick(ReasonItemClickListener(this@ReasonListCallback, itemView))
                activity.findViewById<LinearLayout>(ViewIds.reasonsContainer).addView(itemView)
            }
            // The reasons layout becomes visible only after all rows are added.
            ViewUtils.setVisible(activity.findViewById<LinearLayout>(ViewIds.reasonsLayout), true)
        } else {
            ViewUtils.setVisible(activity.findViewById<LinearLayout>(ViewIds.reasonsLayout), false)
        }
    }


}
