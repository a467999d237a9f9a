/*
 * Declares the row holder for the header of a license detail list. It pairs the
 * viewholder_license_detail_header layout and binding with LicenseDetailHeaderViewModel, and each
 * header is bound with a LicenseDetailBean.Info value.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderLicenseDetailHeaderBinding;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;
import com.pelnora.mobile110.viewmodel.LicenseDetailHeaderViewModel;

@LayoutId(value = R.layout.viewholder_license_detail_header)
public class LicenseDetailHeaderViewHolder extends BindingViewHolder<LicenseDetailHeaderViewModel, ViewholderLicenseDetailHeaderBinding, LicenseDetailBean.Info> {
    public LicenseDetailHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
