/*
 * Declares the row holder that shows one LostChildrenMyVertifyBean.Child. It pairs the
 * viewholder_lost_children_my_carmera_item layout and binding with
 * LostChildrenMyCarmeraItemViewModel, and the constructor only forwards the inflated item view to
 * the base holder.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenMyCarmeraItemBinding;
import com.pelnora.mobile110.entity.bean.LostChildrenMyVertifyBean;
import com.pelnora.mobile110.viewmodel.LostChildrenMyCarmeraItemViewModel;

@LayoutId(value = R.layout.viewholder_lost_children_my_carmera_item)
public class LostChildrenMyCarmeraItemViewHolder extends BindingViewHolder<LostChildrenMyCarmeraItemViewModel, ViewholderLostChildrenMyCarmeraItemBinding, LostChildrenMyVertifyBean.Child> {
    public LostChildrenMyCarmeraItemViewHolder(View itemView) {
        super(itemView);
    }
}
