/*
 * Declares the row holder for one LostChildrenItemBean in the lost children notify list. It pairs
 * the viewholder_lost_children_notify_item layout and binding with
 * LostChildrenNotifyItemViewModel, and all binding behaviour comes from the base holder.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenNotifyItemBinding;
import com.pelnora.mobile110.entity.bean.LostChildrenItemBean;
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyItemViewModel;

@LayoutId(value = R.layout.viewholder_lost_children_notify_item)
public class LostChildrenNotifyItemViewHolder extends BindingViewHolder<LostChildrenNotifyItemViewModel, ViewholderLostChildrenNotifyItemBinding, LostChildrenItemBean> {
    public LostChildrenNotifyItemViewHolder(View itemView) {
        super(itemView);
    }
}
