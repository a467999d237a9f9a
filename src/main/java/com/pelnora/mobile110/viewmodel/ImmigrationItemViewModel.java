/*
 * Binds one search record to a list row: refresh copies the bean's name, time, typeShow and status
 * into observable fields. The row layout watches these fields, so a recycled holder redraws as
 * soon as it is handed a new record.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.SearchRecordsBean;

public class ImmigrationItemViewModel extends ViewHolderViewModel<SearchRecordsBean> {
    public ObservableField<String> name = new ObservableField();
    public ObservableField<String> time = new ObservableField();
    public ObservableField<String> content = new ObservableField();
    public ObservableField<String> status = new ObservableField();

    public ImmigrationItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(SearchRecordsBean data) {
        this.name.set(data.name);
        this.time.set(data.time);
        this.content.set(data.typeShow);
        this.status.set(data.status);
    }
}
