package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.entity.bean.common.CarBean;

/**
 * The views of one bound car's row (bind_car_list_item) and the car it shows.
 */
class BindCarListViewHolder {
    final BindCarListActivity activity;
    TextView plateView;
    View unbindView;
    TextView editView;
    TextView hostView;
    View ownerView;
    CarBean carBean;

    BindCarListViewHolder(BindCarListActivity activity) {
        this.activity = activity;
    }
}
