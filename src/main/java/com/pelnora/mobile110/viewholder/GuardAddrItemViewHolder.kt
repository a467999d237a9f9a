/*
 * Binds one saved guard address row, showing the name and address text from a GuardAddrRealm.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.realm.GuardAddrRealm

@LayoutId(R.layout.viewholder_guard_addr_item)
class GuardAddrItemViewHolder(itemView: View) : ViewHolderBase<GuardAddrRealm>(itemView) {
    override fun bindView(data: GuardAddrRealm) {
        // Both texts are overwritten on every bind, so a recycled row keeps nothing from its
        // previous address.
        itemView.findViewById<TextView>(ViewIds.addrNameText).text = data.name
        itemView.findViewById<TextView>(ViewIds.addrText).text = data.addr
    }
}
