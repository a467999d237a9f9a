/*
 * Makes one reason row the only selection in the cancel-move-car list. It unchecks the icon of
 * every row in reasonsContainer, checks this row's icon, copies the reason id from the row text's
 * tag into CancelMoveCarViewModel, and sets enabled to true. ReasonListCallback sets the tag when
 * it builds the row.
 */
package com.pelnora.mobile110.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.viewmodel.CancelMoveCarViewModel

class ReasonItemClickListener(private val callback: ReasonListCallback<*>, private val itemView: View):(View?)->Unit {
    override fun invoke(it: View?) {
        selectReason(it)
    }

    private fun selectReason(view: View?) {
        val container = callback.activity.findViewById<LinearLayout>(ViewIds.reasonsContainer)
        // Every child of the container must hold a reasonCheck view. Otherwise findViewById
        // returns null and setting isSelected throws.
        for (i in 0 until container.childCount) {
            container.getChildAt(i)
                .findViewById<ImageView>(ViewIds.reasonCheck)
                .isSelected = false
        }
        // Clearing all rows first leaves exactly one row checked. The cast below needs the tag to
        // hold an Int and the view model to be a CancelMoveCarViewModel.
        itemView.findViewById<ImageView>(ViewIds.reasonCheck).isSelected = true
        (callback.activity.viewModel as CancelMoveCarViewModel).reasonId =
                itemView.findViewById<TextView>(ViewIds.reasonTxt).tag as Int
        (callback.activity.viewModel as CancelMoveCarViewModel).enabled.set(true)
    }
}
