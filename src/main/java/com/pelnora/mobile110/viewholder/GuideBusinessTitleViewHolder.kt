/*
 * Shows a CarFormState as a section title by putting its plateNo into the businessTitle text view,
 * which is looked up again on every bind.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.viewmodel.CarFormState

@LayoutId(R.layout.viewholder_guide_business_title)
class GuideBusinessTitleViewHolder(itemView: View) : ViewHolderBase<CarFormState>(itemView) {

    override fun bindView(data: CarFormState) {
        itemView.findViewById<TextView>(ViewIds.businessTitle).setText(data.plateNo)
    }
}
