/*
 * Binds one child record to a row by copying addr, extra and report_time into observable string
 * fields.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.LostChildrenMyVertifyBean;

public class LostChildrenMyCarmeraItemViewModel extends ViewHolderViewModel<LostChildrenMyVertifyBean.Child> {
    public ObservableField<String> address = new ObservableField();
    public ObservableField<String> content = new ObservableField();
    public ObservableField<String> time = new ObservableField();

    public LostChildrenMyCarmeraItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(LostChildrenMyVertifyBean.Child data) {
        address.set(data.addr);
        content.set(data.extra);
        time.set(data.report_time);
    }
}
