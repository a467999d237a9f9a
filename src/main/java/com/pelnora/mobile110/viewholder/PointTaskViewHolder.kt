/*
 * Binds a point-task row: point and description go to text views, and an optional button shows the
 * task's label and routes its url through WebUrlRouter.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.PointInfoBean
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.onClick

@LayoutId(value = R.layout.viewholder_point_task)
class PointTaskViewHolder(itemView: View) : ViewHolderBase<PointInfoBean.Task>(itemView) {
    override fun bindView(data: PointInfoBean.Task) {
        // A null or empty label hides the button, so that task offers no action.
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.taskButton), !data.button.isNullOrEmpty())
        itemView.findViewById<TextView>(ViewIds.taskButton).text = data.button
        // The listener captures this bind's data, so a recycled row opens the current task's url.
        itemView.findViewById<TextView>(ViewIds.taskButton).onClick {
            WebUrlRouter.handleUrl(activity, data.url)
        }
        itemView.findViewById<TextView>(ViewIds.taskPoint).text = data.point
        itemView.findViewById<TextView>(ViewIds.taskDesc).text = data.desc
    }
}
