/*
 * Declares the row holder for the immigration progress header. It pairs the
 * viewholder_immigration_progress_header layout and binding with
 * ImmigrationProcessHeaderViewModel, and binds each header with a whole ImmigrationProgressBean
 * rather than one of its Info entries.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderImmigrationProgressHeaderBinding;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.viewmodel.ImmigrationProcessHeaderViewModel;

@LayoutId(value = R.layout.viewholder_immigration_progress_header)
public class ImmigrationProgressHeaderViewHolder extends BindingViewHolder<ImmigrationProcessHeaderViewModel, ViewholderImmigrationProgressHeaderBinding, ImmigrationProgressBean> {

    public ImmigrationProgressHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
