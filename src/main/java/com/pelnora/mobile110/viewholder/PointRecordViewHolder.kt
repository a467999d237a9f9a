/*
 * Binds one point-history record by copying its date, point and desc strings unchanged into three
 * text views. No formatting or parsing is applied, so the values appear exactly as the bean holds
 * them.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.PointRecordInfoBean

@LayoutId(value = R.layout.viewholder_point_record)
class PointRecordViewHolder(itemView: View) : ViewHolderBase<PointRecordInfoBean.Record>(itemView) {
    override fun bindView(data: PointRecordInfoBean.Record) {
        itemView.findViewById<TextView>(ViewIds.recordDate).text = data.date
        itemView.findViewById<TextView>(ViewIds.recordPoint).text = data.point
        itemView.findViewById<TextView>(ViewIds.recordDesc).text = data.desc
    }
}
