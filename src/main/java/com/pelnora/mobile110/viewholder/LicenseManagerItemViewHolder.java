/*
 * Declares the row holder for one LicenseListBean.Item in the license manager list. It pairs the
 * viewholder_license_manager_item layout and binding with LicenseManagerItemViewModel and leaves
 * all binding work to the base holder.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLicenseManagerItemBinding;
import com.pelnora.mobile110.entity.bean.LicenseListBean;
import com.pelnora.mobile110.viewmodel.LicenseManagerItemViewModel;

@LayoutId(value = R.layout.viewholder_license_manager_item)
public class LicenseManagerItemViewHolder extends BindingViewHolder<LicenseManagerItemViewModel, ViewholderLicenseManagerItemBinding, LicenseListBean.Item> {
    public LicenseManagerItemViewHolder(View itemView) {
        super(itemView);
    }
}
