/*
 * Declares the row holder for one MOTAddrsBean address entry. It pairs the
 * viewholder_address_detail layout and binding with MOTAddressViewModel, and the constructor only
 * passes the item view up.
 */
package com.pelnora.mobile110.viewholder;

import android.view.View;

import com.common.adapter.BindingViewHolder;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ViewholderAddressDetailBinding;
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.mobile110.viewmodel.MOTAddressViewModel;

@LayoutId(value = R.layout.viewholder_address_detail)
public class MOTAddressViewHolder extends BindingViewHolder<MOTAddressViewModel, ViewholderAddressDetailBinding, MOTAddrsBean> {
    public MOTAddressViewHolder(View itemView) {
        super(itemView);
    }
}
