/*
 * Shows a CarFormState row with the engine number and the VIN, and uses the locked flag to show
 * either the VIN or a "more" view. When the row is locked, tapping "more" posts a
 * GuideBusinessEvent with the adapter position on the default EventBus. Tapping content1 or
 * content2 opens GuideDetailActivity with the owner or model text. Every listener is set or
 * cleared on each bind, so a recycled holder keeps no handler from an earlier row.
 */
package com.pelnora.mobile110.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.GuideDetailActivity
import com.pelnora.mobile110.entity.event.GuideBusinessEvent
import com.pelnora.mobile110.viewmodel.CarFormState
import org.greenrobot.eventbus.EventBus

@LayoutId(R.layout.viewholder_guide_business_inner)
class GuideBusinessInnerViewHolder : ViewHolderBase<CarFormState> {

    internal var content1: TextView? = null
    internal var content2: TextView? = null
    internal var more: View? = null
    constructor(itemView: View) : super(itemView) {
        content1 = itemView.findViewById(ViewIds.content1)
        content2 = itemView.findViewById(ViewIds.content2)
        more = itemView.findViewById<ImageView>(ViewIds.more)
    }

    /**
     * This overload is empty, so the row is filled only by the overload below, which receives the
     * position that the event needs.
     */
    override fun bindView(data: CarFormState) {
    }

    override fun bindView(data: CarFormState, position: Int) {
        content1?.setText(data.engineNo)
        content2?.setText(data.vin)
        // content2 and more are driven by the same flag in opposite ways. For example, isLocked
        // true hides the VIN and shows more, so only one of them is visible.
        content2?.setVisibility(when(data.isLocked)  {
            false -> View.VISIBLE
            true -> View.GONE
        })
        more?.setVisibility(when(data.isLocked) {
            false -> View.GONE
            true -> View.VISIBLE
        })
        if (data.isLocked) {
            more?.setOnClickListener{ EventBus.getDefault().post(GuideBusinessEvent(position)) }
        } else {
            more?.setOnClickListener(null)
        }
        content1?.setOnClickListener{
            // owner must be non-null when this is tapped, because the !! throws a
            // NullPointerException otherwise.
            GuideDetailActivity.startGuideDetail(context, data.owner!!)
        }
        // The emptiness check means the !! below only runs for a non-empty model. Otherwise the
        // listener left from a previous binding is removed.
        if (!TextUtils.isEmpty(data.model)) {
            content2?.setOnClickListener{
                GuideDetailActivity.startGuideDetail(context, data.model!!)
            }
        } else {
            content2?.setOnClickListener(null)
        }
    }
}
