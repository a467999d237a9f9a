package com.pelnora.mobile110.viewmodel

import com.common.adapter.ViewHolderBase
import com.common.adapter.ViewHolderTypeProvider
import com.pelnora.mobile110.viewholder.GuideLinkItemViewHolder

/**
 * Every row of the guide's material list is a GuideLinkItemViewHolder.
 */
object MaterialViewHolderFactory : ViewHolderTypeProvider {
    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return GuideLinkItemViewHolder::class.java
    }
}
