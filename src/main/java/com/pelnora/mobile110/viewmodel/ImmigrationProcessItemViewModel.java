/*
 * Binds one entry of the progress bean's status list to a row, showing only its statusMsg. refresh
 * leaves first untouched, so it keeps its default false unless something outside refresh sets it.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;

public class ImmigrationProcessItemViewModel extends ViewHolderViewModel<ImmigrationProgressBean.Info> {

    public ObservableField<String> content = new ObservableField<>();
    /** Whether the row is the list's first (it then stands further from the header). */
    public ObservableBoolean first = new ObservableBoolean();

    public ImmigrationProcessItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(ImmigrationProgressBean.Info data) {
        content.set(data.statusMsg);
    }
}
