/*
 * Binds one MOTAddrsBean to a row and handles its buttons. refresh copies name, time, addr and
 * distance into observables, while onMap, onCall and onDetail read the bean kept in the inherited
 * data field. Each handler takes a View, so it can be bound as a click handler.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.view.View;

import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.activity.MOTDetailActivity;
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.util.NavigationUtil;

public class MOTAddressViewModel extends ViewHolderViewModel<MOTAddrsBean> {

    public ObservableField<String> name = new ObservableField();
    public ObservableField<String> time = new ObservableField();
    public ObservableField<String> address = new ObservableField();
    public ObservableFloat distance = new ObservableFloat();

    public MOTAddressViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(MOTAddrsBean data) {
        this.name.set(data.name);
        this.time.set(data.time);
        this.address.set(data.addr);
        // distance is stored as the bean's float, with no unit conversion here.
        this.distance.set(data.distance);

    }

    public void onMap(View view) {
        // Reads lat, lng and addr from the bean last passed to this holder, so the handler acts on
        // whatever record is currently shown.
        NavigationUtil.navigateTo(this.data.lat, this.data.lng, this.data.addr);
    }

    public void onCall(View view) {
        NavigationUtil.dial(this.data.phone);
    }

    public void onDetail(View view) {
        MOTDetailActivity.Companion.start(context, this.data);
    }
}
