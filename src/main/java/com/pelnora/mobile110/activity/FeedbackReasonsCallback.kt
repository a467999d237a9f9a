/*
 * Fills the feedback screen's reason list from the reply to a reasons request, hiding the loading
 * view first. A non-empty list replaces every row with one inflated item per string and shows the
 * reason layout. A null or empty list hides that layout. Tapping a row clears every row's check,
 * checks that row and copies its text into viewModel.reason, so at most one reason is ever marked.
 */
package com.pelnora.mobile110.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.onClick

class FeedbackReasonsCallback(private val activity: FeedbackActivity) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        // The cast is unchecked. A non-null result that is not a List throws ClassCastException,
        // while null goes on to the hidden-layout branch.
        this.showReasons(result as List<String>?)
    }

    fun showReasons(results: List<String>?) {
        ViewUtils.setVisible(activity.findViewById(ViewIds.loadingView), false)

        if (results != null && results.size > 0) {
            activity.findViewById<LinearLayout>(ViewIds.reasonList).removeAllViewsInLayout()
            val inflater = LayoutInflater.from(activity)
            for (reason in results) {
                // The parent is passed only so the item's layout params resolve; attachToRoot is
                // false, and addView below adds the item.
                val view = inflater.inflate(R.layout.feedback_reasion_item, activity.findViewById(ViewIds.reasonList), false)
                view.findViewById<TextView>(ViewIds.reasonTxt).text = reason
                // only the tapped reason stays selected
                view.onClick {
                    for (i in 0 until  activity.findViewById<LinearLayout>(ViewIds.reasonList).childCount) {
                        activity.findViewById<LinearLayout>(ViewIds.reasonList).getChildAt(i).findViewById<ImageView>(ViewIds.reasonCheck).isSelected = false
                    }
                    view.findViewById<ImageView>(ViewIds.reasonCheck).isSelected = true
                    activity.viewModel.reason = view.findViewById<TextView>(ViewIds.reasonTxt).text.toString()
                }
                activity.findViewById<LinearLayout>(ViewIds.reasonList).addView(view)
            }
            ViewUtils.setVisible(activity.findViewById(ViewIds.reasonLayout), true)
        } else {
            ViewUtils.setVisible(activity.findViewById(ViewIds.reasonLayout), false)
        }
    }
}
