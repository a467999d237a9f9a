/*
 * Binds one deduction record to a licence detail row by copying hphm, deduct_reason, violate_time
 * and deduct_score into observables.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;

public class LicenseDetailItemViewModel extends ViewHolderViewModel<LicenseDetailBean.Item> {

    public ObservableField<String> number = new ObservableField<>();
    public ObservableField<String> reason = new ObservableField<>();
    public ObservableInt point = new ObservableInt();
    public ObservableLong time = new ObservableLong();

    public LicenseDetailItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(LicenseDetailBean.Item data) {
        number.set(data.hphm);
        reason.set(data.deduct_reason);
        // violate_time goes in as the raw long, and no conversion to readable time is done here.
        time.set(data.violate_time);
        point.set(data.deduct_score);
    }
}
