package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.entity.bean.common.CarBean;

/**
 * The views of one car row (wzcx_list_item) and the car it shows, kept as the row's tag.
 */
class CarViewHolder {
    final WZCXCarListActivity activity;
    TextView plateView;
    TextView countView;
    TextView moneyView;
    TextView pointView;
    View recordView;
    View noRecordView;
    View errorView;
    View ownerView;
    CarBean car;

    CarViewHolder(WZCXCarListActivity activity) {
        this.activity = activity;
    }
}
