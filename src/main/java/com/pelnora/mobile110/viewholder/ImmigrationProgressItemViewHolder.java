/*
 * Declares the row holder for one ImmigrationProgressBean.Info entry of the progress list, using
 * ImmigrationProcessItemViewModel with the viewholder_immigration_progress_item layout.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderImmigrationProgressItemBinding;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.viewmodel.ImmigrationProcessItemViewModel;

@LayoutId(value = R.layout.viewholder_immigration_progress_item)
public class ImmigrationProgressItemViewHolder extends BindingViewHolder<ImmigrationProcessItemViewModel, ViewholderImmigrationProgressItemBinding, ImmigrationProgressBean.Info> {
    public ImmigrationProgressItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(ImmigrationProgressBean.Info data) {
        // Copies the inherited first value into the view model before the base bind runs, so it is
        // already set when super.bindView(data) updates the row.
        viewModel.first.set(first);
        super.bindView(data);
    }
}
