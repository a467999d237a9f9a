/*
 * Declares the list row holder for the immigration header. It pairs the
 * viewholder_immigration_header layout and its generated binding with ImmigrationHeaderViewModel,
 * and its bound data type is Void, so rows carry no bean.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderImmigrationHeaderBinding;
import com.pelnora.mobile110.viewmodel.ImmigrationHeaderViewModel;

@LayoutId(value = R.layout.viewholder_immigration_header)
public class ImmigrationHeaderViewHolder extends BindingViewHolder<ImmigrationHeaderViewModel, ViewholderImmigrationHeaderBinding, Void> {
    public ImmigrationHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
