/*
 * Binds one licence of the manager list to a row: name, left_score as text, and a selected flag.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.LicenseListBean;

public class LicenseManagerItemViewModel extends ViewHolderViewModel<LicenseListBean.Item> {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> point = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();

    public LicenseManagerItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(LicenseListBean.Item data) {
        name.set(data.name);
        // selected mirrors the item's own flag. LicenseManagerViewModel rewrites that flag on tap,
        // load and delete, then calls notifyDataSetChanged so rows are rebound with the new value.
        selected.set(data.selected);
        point.set(data.left_score);
    }
}
