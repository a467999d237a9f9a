/*
 * Car type list row: it shows the type's name, and a tap on that name posts a CartypeEvent with
 * the type code and name on the default EventBus for any subscriber to act on.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.CarTypeBean
import com.pelnora.mobile110.entity.event.CartypeEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick

@LayoutId(R.layout.viewholder_choosecar_type)
class ChooseCarTypeViewHolder(itemView: View) :
        ViewHolderBase<CarTypeBean>(itemView) {
    override fun bindView(data: CarTypeBean) {
        (itemView.findViewById(ViewIds.carTypeName) as TextView).text = data.name

        with(itemView.findViewById(ViewIds.carTypeName) as TextView) {
            // The listener is set again on every bind, so a recycled row posts the car type it
            // shows now, not an earlier item's.
            onClick {
                EventBus.getDefault().post(CartypeEvent(data.carType, data.name))
            }
        }
    }
}
