/*
 * Declares the list row holder for one immigration search record. It pairs the
 * viewholder_immigration_item2 layout and binding with ImmigrationItemViewModel, and the third
 * type argument makes SearchRecordsBean the value each row is bound with.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderImmigrationItem2Binding;
import com.pelnora.mobile110.entity.bean.SearchRecordsBean;
import com.pelnora.mobile110.viewmodel.ImmigrationItemViewModel;

@LayoutId(value = R.layout.viewholder_immigration_item2)
public class ImmigrationItemViewHolder extends BindingViewHolder<ImmigrationItemViewModel, ViewholderImmigrationItem2Binding, SearchRecordsBean> {

    public ImmigrationItemViewHolder(View itemView) {
        super(itemView);
    }
}
