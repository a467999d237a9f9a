/*
 * Fills the header of the immigration progress list from the whole progress bean: refresh copies
 * chnName, sex, birthday, statusDesc, emsCode and passTypeShow into observable fields.
 * ImmigrationProcessViewModel passes this same bean as the header data of its HeaderListAdapter,
 * so the header is drawn from the object that also holds the status rows.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;

public class ImmigrationProcessHeaderViewModel extends ViewHolderViewModel<ImmigrationProgressBean> {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> sex = new ObservableField<>();
    public ObservableField<String> birth = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();
    public ObservableField<String> ems = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();

    public ImmigrationProcessHeaderViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(ImmigrationProgressBean data) {
        name.set(data.chnName);
        sex.set(data.sex);
        birth.set(data.birthday);
        status.set(data.statusDesc);
        ems.set(data.emsCode);
        type.set(data.passTypeShow);
    }
}
