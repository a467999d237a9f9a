/*
 * Declares the header row holder for the lost children notify list. It binds with a
 * CommonFormState instead of a bean and pairs the viewholder_lost_children_notify_header layout
 * with LostChildrenNotifyHeaderViewModel.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenNotifyHeaderBinding;
import com.pelnora.mobile110.viewmodel.CommonFormState;
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyHeaderViewModel;

@LayoutId(value = R.layout.viewholder_lost_children_notify_header)
public class LostChildrenNotifyHeaderViewHolder extends BindingViewHolder<LostChildrenNotifyHeaderViewModel, ViewholderLostChildrenNotifyHeaderBinding, CommonFormState> {
    public LostChildrenNotifyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
