/*
 * Binds one LostChildrenItemBean to a row of the notify list by copying its name into an
 * observable field.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.entity.bean.LostChildrenItemBean;

public class LostChildrenNotifyItemViewModel extends ViewHolderViewModel<LostChildrenItemBean> {

    public ObservableField<String> name = new ObservableField<>();

    public LostChildrenNotifyItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(LostChildrenItemBean data) {
        name.set(data.name);
    }
}
