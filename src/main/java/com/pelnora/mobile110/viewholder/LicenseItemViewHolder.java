/*
 * Declares the row holder for one LicenseDetailBean.Item in a license detail list. It pairs the
 * viewholder_license_detail_item layout and binding with LicenseDetailItemViewModel and adds
 * nothing beyond the base holder.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLicenseDetailItemBinding;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;
import com.pelnora.mobile110.viewmodel.LicenseDetailItemViewModel;

@LayoutId(value = R.layout.viewholder_license_detail_item)
public class LicenseItemViewHolder extends BindingViewHolder<LicenseDetailItemViewModel, ViewholderLicenseDetailItemBinding, LicenseDetailBean.Item> {
    public LicenseItemViewHolder(View itemView) {
        super(itemView);
    }
}
