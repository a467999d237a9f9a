/*
 * A header row with three type labels that work as a single-choice toggle. Tapping a label turns
 * it green and posts a GuideQueryEvent whose target is the label's text. Tapping the selected
 * label again clears the choice and posts a null target. The choice lives in selectId, and views
 * holds the three labels so that each tap can first reset them all to gray. bindView is empty, so
 * the choice stays as it is when the holder is rebound.
 */
package com.pelnora.mobile110.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

@LayoutId(R.layout.viewholder_guide_more_header)
class GuideMoreHeaderViewHolder(itemView: View) : ViewHolderBase<Any>(itemView) {

    internal var gray3: Int = 0
    internal var green: Int = 0

    /**
     * This holds the id of the selected label, or 0 when nothing is selected. It is compared with
     * the id of the tapped view.
     */
    private var selectId = 0
    internal var views = ArrayList<TextView>()

    init {
        gray3 = ContextCompat.getColor(context, R.color.gray3)
        green = ContextCompat.getColor(context, R.color.green)

        val tv1: TextView = itemView.findViewById(R.id.guide_more_tv1)
        val tv2: TextView = itemView.findViewById(R.id.guide_more_tv2)
        val tv3: TextView = itemView.findViewById(R.id.guide_more_tv3)
        views.add(tv1)
        views.add(tv2)
        views.add(tv3)
        tv1.setOnClickListener { onSelectType(tv1) }
        tv2.setOnClickListener { onSelectType(tv2) }
        tv3.setOnClickListener { onSelectType(tv3) }
    }

    override fun bindView(data: Any?) {

    }

    fun onSelectType(view: TextView) {
        // A new event is built on every tap, so invalid is set only on the tap that selects tv1.
        val event = GuideQueryEvent(3)
        // Every label is grayed before the tapped one is highlighted, so at most one label is
        // green at a time.
        for (textView in views) {
            textView.setTextColor(gray3)
        }
        // tapping the selected type again clears the filter
        if (selectId == view.id) {
            selectId = 0
            event.target = null
        } else {
            selectId = view.id
            view.setTextColor(green)
            event.target = view.text.toString()
            // For example, tapping tv2 and then tv1 moves selectId to tv1's id. The event then
            // carries tv1's text and invalid is true.
            if (selectId == R.id.guide_more_tv1) {
                event.invalid = true
            }
        }
        EventBus.getDefault().post(event)
    }
}
