/*
 * Fills the header of the licence point detail list from the bean's Info part: refresh copies xm,
 * zero_time, syjf, out_time_tips and the list-error flag into observable fields.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;

public class LicenseDetailHeaderViewModel extends ViewHolderViewModel<LicenseDetailBean.Info> {

    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> tip = new ObservableField<>();
    public ObservableInt point = new ObservableInt();
    public ObservableBoolean error = new ObservableBoolean();

    public LicenseDetailHeaderViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(LicenseDetailBean.Info data) {
        name.set(data.xm);
        time.set(data.zero_time);
        point.set(data.syjf);
        tip.set(data.out_time_tips);
        // error mirrors isListError. LicensePointDetailViewModel uses the same flag to leave the
        // rows empty, so the header can show that state while no rows appear.
        error.set(data.isListError());
    }
}
